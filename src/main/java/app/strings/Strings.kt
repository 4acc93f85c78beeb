package app.strings

object Strings {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
