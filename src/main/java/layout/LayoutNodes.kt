package layout

/** A layout node as its parent's child list holds it. */
class LayoutNodeRef(@JvmField val node: Any?)

/** A measured lazy item: its index, key and size. */
class MeasuredItem(@JvmField val index: Int, @JvmField val key: Any?, @JvmField val width: Int, @JvmField val height: Int)
