package protoio

import com.google.protobuf.ExtensionRegistryLite

/** The protobuf extensions messages are parsed with. */
object Registry {
    @JvmField
    val extensions: ExtensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry()
}
