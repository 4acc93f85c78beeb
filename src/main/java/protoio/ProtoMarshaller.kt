package protoio

import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import java.lang.ref.Reference
import rpc.MessageMarshaller

/** Marshals one protobuf message type: its parser, default instance and recursion limit (-1: default). */
class ProtoMarshaller(@JvmField val defaultInstance: MessageLite, @JvmField val recursionLimit: Int = -1) : MessageMarshaller {
    @JvmField
    val parser: Parser<out MessageLite> = defaultInstance.parserForType

    companion object {
        /** A per-thread buffer reused for parsing sized streams. */
        @JvmField
        val BUFFER_CACHE: ThreadLocal<Reference<ByteArray>?> = ThreadLocal()
    }
}
