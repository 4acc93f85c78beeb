package app.strings

object Messages {
    /** [prefix] followed by the class's name. */
    @JvmStatic
    fun withClass(type: Class<*>, prefix: String): String = prefix + type.name
}
