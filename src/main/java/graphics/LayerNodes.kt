package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

/** A node drawing its content in a layer that [layerBlock] sets up (Compose's own is internal). */
class BlockGraphicsLayerNode(@JvmField var layerBlock: GraphicsLayerScope.() -> Unit)

/** A node drawing its content in a layer set up from its fixed properties by [layerBlock]. */
class SimpleGraphicsLayerNode(@JvmField var layerBlock: GraphicsLayerScope.() -> Unit)
