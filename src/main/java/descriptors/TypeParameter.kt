package descriptors

/** A type parameter descriptor. */
interface TypeParameter
