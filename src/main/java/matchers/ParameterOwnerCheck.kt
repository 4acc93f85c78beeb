package matchers

import descriptors.CallableMember

/** Compares the owners of two type parameters against a pair of callables. */
class ParameterOwnerCheck(@JvmField val kind: Int, @JvmField val first: CallableMember, @JvmField val second: CallableMember)
