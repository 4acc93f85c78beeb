// Stand-in for Expo modules core's expo.modules.kotlin.types.Either (not on Maven): a value of one of
// two types, as a JS value that may arrive in either form. The converter picks the form.
package expo.modules.kotlin.types

open class Either<FirstType : Any, SecondType : Any>(val value: Any) {
  /** Whether the held value is of [type]. */
  fun `is`(type: Class<*>): Boolean = type.isInstance(value)

  override fun equals(other: Any?): Boolean = other is Either<*, *> && other.value == value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "Either($value)"
}
