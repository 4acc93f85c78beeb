package json

/** kotlinx.serialization's JSON decoder. */
typealias JsonDecoder = kotlinx.serialization.json.JsonDecoder
