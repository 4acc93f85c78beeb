package enums

/** Compares enum values kept as their numbers (ordinal + 1). */
object ValueKindEnum {
    @JvmStatic
    fun sameOrdinal(value: Int, expected: Int): Boolean = value == expected
}
