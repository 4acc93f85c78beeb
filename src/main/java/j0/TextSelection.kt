package j0

/** A text selection: start (a), end (b) and whether its handles are crossed. */
class TextSelection(@JvmField val a: SelectionAnchor, @JvmField val b: SelectionAnchor, @JvmField val c: Boolean)
