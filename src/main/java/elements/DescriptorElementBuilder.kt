/*
 * Each time it is invoked, returns the serial descriptor for one kotlinx JSON element kind, chosen
 * by the number given at construction.
 */
package elements

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The descriptor of one JSON element kind, picked by [kind] (7 to 11). */
class DescriptorElementBuilder(private val kind: Int) : () -> SerialDescriptor {
    /**
     * Any kind outside 7 to 10, such as 11 or 0, falls through to the JSON array descriptor.
     */
    override fun invoke(): SerialDescriptor = when (kind) {
        7 -> JsonPrimitive.serializer().descriptor
        8 -> JsonNull.serializer().descriptor
        // Kind 9 has no serializer here, so it builds a string primitive descriptor named after
        // the JSON literal type.
        9 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        10 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
