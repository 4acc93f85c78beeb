package builtinsproto

import codec.CodedReader
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import proto.ExtensionTable
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite

/** A built-ins package fragment message (kotlin-reflect's ProtoBuf.PackageFragment). */
class BuiltInsMessage(val fragment: ProtoBuf.PackageFragment) : MessageLite by fragment {
    object Parser {
        /** Reads a fragment without checking its required fields. */
        fun parsePartial(reader: CodedReader, table: ExtensionTable): MessageLite =
            BuiltInsMessage(ProtoBuf.PackageFragment.PARSER.parsePartialFrom(reader.stream, table.registry))
    }

    companion object {
        @JvmField
        val parser = Parser
    }
}
