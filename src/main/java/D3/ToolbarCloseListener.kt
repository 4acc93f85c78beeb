package D3

/** What a toolbar tells when it closes. */
fun interface ToolbarCloseListener {
    fun d()
}
