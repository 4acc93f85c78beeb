package serialization

/** Serializes values of one type. */
interface Serializer
