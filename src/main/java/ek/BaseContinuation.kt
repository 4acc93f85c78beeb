package ek

/** A suspend function's continuation state (its caller's continuation in [completion]). */
abstract class BaseContinuation(@JvmField val completion: BaseContinuation?) {
  @Throws(Exception::class)
  abstract fun invokeSuspend(obj: Any?): Any?
}
