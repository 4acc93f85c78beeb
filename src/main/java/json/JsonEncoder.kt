package json

/** kotlinx.serialization's JSON encoder. */
typealias JsonEncoder = kotlinx.serialization.json.JsonEncoder
