package serialization

/** Serializes values of one type: kotlinx.serialization's serializer. */
typealias Serializer = kotlinx.serialization.KSerializer<*>
