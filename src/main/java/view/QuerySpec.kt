package view

import app.media.codec.Path

/** A query at a [path] with its [params]. */
class QuerySpec(@JvmField val path: Path, @JvmField val params: QueryParams)

/** A query's order and limits, as the wire protocol sends them. */
class QueryParams(private val wireParams: Map<String, Any?>) {
    fun getWireProtocolParams(): Map<String, Any?> = wireParams
}
