package F0

/** A toolbar's menu state: [h] is told when it closes; [a] clears its items. */
class ToolbarMenuState {
    @JvmField var h: D3.ToolbarCloseListener? = null
    @JvmField val items = mutableListOf<Any?>()

    fun a() = items.clear()
}
