package platform

/** The Android owner of a layout tree. */
interface AndroidOwner : node.Owner {
    fun onNodeUninitialized()
}

/** A drawing layer. */
interface RenderLayer {
    fun invalidate()
}

/** The text field's view configuration. */
class ViewConfig
