package I1

/** A slot held for a screen state [a] (shrunk name). */
class v_2(@JvmField val a: Any?, private val kind: Int)
