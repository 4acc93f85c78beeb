package protoio

import com.google.protobuf.ExtensionRegistryLite

/** The protobuf extensions messages are parsed with (marshal.ProtoMarshallers names it too). */
object Registry {
    @JvmField
    val extensions: ExtensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry()

    /** The name Firestore's aggregation reads it by. */
    @JvmField
    val REGISTRY: ExtensionRegistryLite = extensions
}
