package app.media.codec

import accumulator.ChangeAccumulator
import app.adapter.TypedAdapter
import connection.ListenQuerySpec
import connection.PersistentConnection
import snapshot.ChildIndex
import snapshot.ChildKey
import snapshot.Index
import snapshot.IndexedNode
import snapshot.TreeNode
import snapshot.ValueIndex
import view.Change
import view.QuerySpec

/**
 * A database's repository: its tree, kept here (there is no server: the [connection] stays
 * offline and only records the listens), and the views listening to queries on it. Writes go in as
 * a [CompoundWrite]; a new view and, after each write, every view has its query read again and its
 * child changes, found by the query's indexed filter, go to the view's listener.
 */
class Repo(@JvmField val connection: PersistentConnection) {
    @JvmField
    var root: TreeNode = TreeNode.EMPTY
    private val views = LinkedHashMap<String, View>()

    /** A listener's view of a query: the last result it was given. */
    private class View(val query: QuerySpec, var snapshot: IndexedNode, val listener: (IndexedNode, List<Change>) -> Unit)

    /** Sets [value] (a JS value) at [path]. */
    fun setValue(path: Path, value: Any?) {
        val write = TypedAdapter(path, 16).onNodeValue(Path(emptyList()), TreeNode.of(value), CompoundWrite()) as CompoundWrite
        for ((at, node) in write.writes) root = setAt(root, at.asList(), node)
        for (view in views.values) update(view, false)
    }

    /**
     * Reads [view]'s query again and gives its listener the child changes the indexed filter finds, in
     * the query's order (removals first); a new view ([initial]) hears from it even when nothing changed.
     */
    private fun update(view: View, initial: Boolean) {
        val accumulator = ChangeAccumulator()
        val index = view.snapshot.index
        view.snapshot = TypedAdapter(index, 0).updateFullNode(view.snapshot, run(view.query, index), accumulator)
        val order = view.snapshot.sortedChildren().map { it.name }
        if (initial || accumulator.changes.isNotEmpty()) view.listener(view.snapshot, accumulator.changes.values.sortedBy { order.indexOf(it.childKey) })
    }

    private fun setAt(node: TreeNode, segments: List<String>, value: TreeNode): TreeNode =
        if (segments.isEmpty()) value
        else {
            val key = ChildKey(segments[0])
            node.updateImmediateChild(key, setAt(if (node.isLeafNode()) TreeNode.EMPTY else node.getImmediateChild(key), segments.drop(1), value))
        }

    /**
     * The query's result: the children at its path in its index's order ("i": ".key", ".value" or a
     * child path), cut to its limit ("l") from the start, or from the end when "vf" is "r".
     */
    fun run(query: QuerySpec, index: Index = indexOf(query)): IndexedNode {
        val params = query.params.getWireProtocolParams()
        val node = root.getChild(query.path)
        val limit = (params["l"] as Number?)?.toInt() ?: return IndexedNode(node, index, null)
        val sorted = node.sortedWith(index)
        val kept = if (params["vf"] == "r") sorted.takeLast(limit) else sorted.take(limit)
        return IndexedNode(TreeNode(node.value, kept.associate { it.name to it.node }), index, null)
    }

    private fun indexOf(query: QuerySpec): Index = when (val i = query.params.getWireProtocolParams()["i"] as String?) {
        null, ".key", ".priority" -> Index.KEY
        ".value" -> ValueIndex()
        else -> ChildIndex(Path(i))
    }

    /** Starts a view of [query] under [key]: [listener] gets the current data at once, as an addition of each child, then each later change. */
    fun addView(key: String, query: QuerySpec, listener: (IndexedNode, List<Change>) -> Unit) {
        if (views.values.none { it.query.listenSpec() == query.listenSpec() }) {
            TypedAdapter(this, 0).startListening(query, null, NO_HASH, NO_HASH)
        }
        views[key] = View(query, IndexedNode(TreeNode.EMPTY, indexOf(query), null), listener).also { update(it, true) }
    }

    fun removeView(key: String) {
        val view = views.remove(key) ?: return
        if (views.values.none { it.query.listenSpec() == view.query.listenSpec() }) TypedAdapter(this, 0).stopListening(view.query)
    }

    private fun QuerySpec.listenSpec() = ListenQuerySpec(path.asList(), params.getWireProtocolParams())

    private companion object {
        val NO_HASH = object : ImpressionClickHandler {}
    }
}
