package errors

/** A state the code can't reach (kind 0: after an equal element was already returned). */
class UnreachableStateException(@JvmField val kind: Int) : IllegalStateException("Unreachable state ($kind)")
