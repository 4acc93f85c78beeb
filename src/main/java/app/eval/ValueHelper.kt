package app.eval

import app.bytes.ByteBlob
import com.google.protobuf.ByteString
import proto.ProtoValue

/** Values the expression functions build. */
object ValueHelper {
    @JvmStatic
    fun fromBytes(bytes: ByteArray): ProtoValue = ProtoValue.of(ByteString.copyFrom(bytes))

    @JvmStatic
    fun fromBlob(blob: ByteBlob): ProtoValue = ProtoValue.of(blob.bytes)

    @JvmStatic
    fun fromList(values: List<ProtoValue>): ProtoValue = ProtoValue.of(values)

    /** Whether a map value wraps a list under the field "value" (as a vector does). */
    @JvmStatic
    fun isListWrapper(value: ProtoValue): Boolean =
        value.structValue.fieldsMap["value"]?.kindNumber == ProtoValue.ARRAY
}
