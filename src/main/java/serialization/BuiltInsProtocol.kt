package serialization

/** The metadata extensions registered for built-ins' protobuf messages. */
object BuiltInsProtocol {
    @JvmField
    val extensionRegistry: MutableMap<String, Any?> = HashMap()
}
