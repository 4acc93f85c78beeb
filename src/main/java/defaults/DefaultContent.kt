package defaults

object DefaultContent {
    /** Content that shows nothing. */
    val content: (Any?, Any?) -> Any? = { _, _ -> Unit }
}
