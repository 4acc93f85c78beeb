package app.json

import org.json.JSONArray
import org.json.JSONObject

object JsonConversions {
    /** The JSON object as a map; nested objects and arrays become maps and lists, JSON null null. */
    @JvmStatic
    fun toMap(json: JSONObject): Map<String, Any?> = json.keys().asSequence().associateWith { convert(json.get(it)) }

    private fun convert(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { convert(value.get(it)) }
        else -> value
    }
}
