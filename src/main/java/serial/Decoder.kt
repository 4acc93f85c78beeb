package serial

/** kotlinx.serialization's decoder. */
typealias Decoder = kotlinx.serialization.encoding.Decoder
