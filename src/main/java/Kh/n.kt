package Kh

/** A resolved typeface result that may still change, linked to the previous one; [d] is its typeface now. */
class n(@JvmField val result: Any, @JvmField val previous: n?) {
  @JvmField
  val d: Any = result
}
