/*
 * A pair of nullable values; matches checks both sides against two enums for equality.
 */
package app.media

interface ValuePair {
  val first: Any?
  val second: Any?
  fun matches(initial: Enum<*>?, target: Enum<*>?): Boolean = (initial == first && target == second)
}
