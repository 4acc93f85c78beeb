package Me

/** Hears the messages a web page posts: the data and its origin (shrunk name). */
fun interface WebMessageHandler {
    fun c(data: String?, origin: String)
}
