package draw

/** A draw node that caches its drawing in a graphics layer (Compose's CacheDrawModifierNode, written plainly). */
class CacheDrawNode(@JvmField val layerFactory: () -> Any) {
    @JvmField var layerCache: LayerCache? = null
}

/** The node's layer, released before a new one is set. */
class LayerCache {
    @JvmField var layer: Any? = null

    fun release() {
        layer = null
    }
}
