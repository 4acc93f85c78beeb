package proto

import java.io.IOException
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/** kotlin-reflect's protobuf message and extension registry. */
typealias ProtoMessage = kotlin.reflect.jvm.internal.impl.protobuf.MessageLite

/** The protobuf extensions a message may carry. */
class ExtensionTable {
    val registry: ExtensionRegistryLite = ExtensionRegistryLite.newInstance()
}

/** A message that could not be read, with what was read of it. */
class ProtoParseException(message: String?) : IOException(message) {
    var unfinishedMessage: ProtoMessage? = null
}
