package Uk

/** An array argument visitor of [owner] (shrunk name), by [kind]. */
class OwnedArrayVisitor(@JvmField val owner: Tk.AnnotationArgumentVisitor, @JvmField val kind: Int) : Tk.ArrayArgumentVisitor
