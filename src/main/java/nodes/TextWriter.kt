package nodes

/** A key a node value is stored under. */
class NodeKey(@JvmField val name: String)

object NodeDefaults {
    @JvmField
    val KEY = NodeKey("default")
}

/** Values written by node key. */
class TextWriter {
    @JvmField
    val values = HashMap<NodeKey, Any?>()

    fun put(key: NodeKey, value: Any?) {
        values[key] = value
    }
}
