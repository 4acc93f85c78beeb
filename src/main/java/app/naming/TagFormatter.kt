package app.naming

object TagFormatter {
    /** [id] tagged with [tag]. */
    @JvmStatic
    fun format(tag: String, id: String): String = tag + id
}
