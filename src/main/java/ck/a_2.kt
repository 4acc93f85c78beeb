package ck

/** A continuation (shrunk name): Kotlin's Continuation. */
typealias a_2<T> = kotlin.coroutines.Continuation<T>
