/*
 * Returns the PromiseCallback class each time it is invoked.
 */
package tasks

import bridge.modules.PromiseCallback
import kotlin.jvm.functions.Function0

object ModuleClassSupplier : Function0<Any> {
    override fun invoke(): Any = PromiseCallback::class
}
