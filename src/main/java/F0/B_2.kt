package F0

/** A toolbar's menu state (shrunk name): [h] is told when it closes; [a] clears its items. */
class B_2 {
    @JvmField var h: D3.a_2? = null
    @JvmField val items = mutableListOf<Any?>()

    fun a() = items.clear()
}
