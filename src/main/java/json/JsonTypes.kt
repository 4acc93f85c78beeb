package json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

typealias JsonObject = kotlinx.serialization.json.JsonObject

/** Parses JSON text into elements. */
class JsonParser(private val json: Json) {
    fun parse(text: String): JsonElement = json.parseToJsonElement(text)

    companion object {
        @JvmField
        val DEFAULT = JsonParser(Json)
    }
}

object JsonElements {
    @JvmStatic
    fun primitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

    @JvmStatic
    fun contentOrNull(primitive: JsonPrimitive): String? = primitive.contentOrNull
}

/** Other names an element may have in JSON. */
@Target(AnnotationTarget.PROPERTY)
annotation class AlternativeNames(vararg val names: String)

/** A JSON format and its [configuration]. */
class JsonCodec(@JvmField val configuration: Json = Json)
