package ek

/** A suspend function's continuation state (its caller's continuation in [completion]). */
abstract class c_2(@JvmField val completion: c_2?) {
  @Throws(Exception::class)
  abstract fun invokeSuspend(obj: Any?): Any?
}
