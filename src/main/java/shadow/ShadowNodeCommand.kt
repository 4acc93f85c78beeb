package shadow

/** A size (in dp, NaN for a dimension left alone) for a shadow node, applied when run. */
class ShadowNodeCommand(val proxy: ShadowNodeProxy, val width: Double, val height: Double) : Runnable {
    override fun run() = proxy.setViewSize(width, height)
}
