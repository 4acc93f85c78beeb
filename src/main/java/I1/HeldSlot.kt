package I1

/** A slot held for a screen state [a]. */
class HeldSlot(@JvmField val a: Any?, private val kind: Int)
