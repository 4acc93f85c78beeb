package builders

/** Ends a data class's toString: the last value, then the closing text. */
object StringAppender {
    @JvmStatic
    fun finish(value: Int, end: String, builder: StringBuilder): String = builder.append(value).append(end).toString()
}
