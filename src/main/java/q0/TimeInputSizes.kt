package q0

/** Time input field sizes in dp (shrunk name): [x] a field's width, [v] its height, [t] the separator's height. */
@Suppress("ClassName")
object TimeInputSizes {
    @JvmField val x: Float = 96f
    @JvmField val v: Float = 72f
    @JvmField val t: Float = 72f
}
