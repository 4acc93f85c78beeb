/*
 * Wraps kotlin-reflect's protobuf input stream around an InputStream.
 */
package codec

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import proto.ProtoParseException

/** kotlin-reflect's protobuf reader over [input]. */
class CodedReader(input: InputStream) {
    /**
     * This is exposed so parsers can read from it directly.
     */
    val stream: CodedInputStream = CodedInputStream.newInstance(input)

    fun checkLastTagWas(tag: Int) {
        try {
            stream.checkLastTagWas(tag)
        } catch (e: InvalidProtocolBufferException) {
            // Callers see only ProtoParseException, never kotlin-reflect's own exception type.
            throw ProtoParseException(e.message)
        }
    }
}
