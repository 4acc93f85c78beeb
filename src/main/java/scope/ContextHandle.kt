package scope

/** A handle on a context value that can be removed (EmptyContinuation holds none). */
interface ContextHandle {
  val context: Any?

  fun remove()
}
