package format

object LongFormatter {
    /** The number in decimal. */
    @JvmStatic
    fun format(value: Long): String = value.toString()
}
