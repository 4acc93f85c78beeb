package protoio

import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import java.io.ByteArrayInputStream
import java.io.InputStream

/** A stream of a message's bytes that still holds the message (and the parser it came from). */
class ProtoInputStream(message: MessageLite?, @JvmField val parser: Parser<*>) : InputStream() {
    @JvmField
    var message: MessageLite? = message

    private val bytes: InputStream by lazy { ByteArrayInputStream(message?.toByteArray() ?: ByteArray(0)) }

    override fun read(): Int = bytes.read()
}
