/*
 * A pair that equals any ValuePair with equal sides; its hash combines both sides and counts a
 * null as zero.
 */
package app.media

class ImmutablePair(override val first: Any?, override val second: Any?) : ValuePair {
  override fun equals(other: Any?): Boolean = other is ValuePair && first == other.first && second == other.second
  override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
}
