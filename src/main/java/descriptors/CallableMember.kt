package descriptors

/** A function or property descriptor. */
interface CallableMember
