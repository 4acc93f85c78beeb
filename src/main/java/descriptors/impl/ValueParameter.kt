package descriptors.impl

/** A function's value parameter. */
interface ValueParameter
