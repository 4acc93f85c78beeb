@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ek

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** A suspend lambda's class (shrunk name): Kotlin's SuspendLambda of [arity] parameters. */
abstract class SuspendingLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion)
