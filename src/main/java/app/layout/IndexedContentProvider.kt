package app.layout

/** A pager's pages: their content (scope, page, composer, flags), keys and count. */
class IndexedContentProvider(
    @JvmField val content: Function4<Any?, Any?, Any?, Any?, Any?>,
    @JvmField val key: Function1<Any?, Any?>,
    @JvmField val count: Int,
)
