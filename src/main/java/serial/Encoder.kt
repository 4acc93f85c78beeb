package serial

/** kotlinx.serialization's encoder. */
typealias Encoder = kotlinx.serialization.encoding.Encoder
