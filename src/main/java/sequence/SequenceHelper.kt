package sequence

/** Kotlin's sequence operations, under the shrunk build's names. */
object SequenceHelper {
  @JvmStatic
  fun <T> filtered(sequence: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> = sequence.filter(predicate)

  @JvmStatic
  fun <T> firstOrNull(sequence: Sequence<T>): T? = sequence.firstOrNull()
}
