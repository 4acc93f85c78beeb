package app.dispatch4

/** A composable lambda (Compose's ComposableLambda): content taking a composer and its changed flags. */
typealias ContentLambda = androidx.compose.runtime.internal.ComposableLambda

/** A lambda of captured values; kind 7 gives a pager's pages from its latest content and key (states) and its page count. */
fun ContentLambda(content: Any?, key: Any?, pageCount: Any?, kind: Int): () -> Any? = {
    @Suppress("UNCHECKED_CAST")
    pager.PagerIntervalContent(
        (content as androidx.compose.runtime.State<*>).value as content.PageContent?,
        (key as androidx.compose.runtime.State<*>).value,
        (pageCount as () -> Any?)() as Int,
    )
}
