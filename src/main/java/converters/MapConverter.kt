package converters

import org.json.JSONArray
import org.json.JSONObject

/** Attribute maps as the metrics database stores them: JSON text. */
object MapConverter {
  @JvmStatic
  fun toJson(map: Map<String, Any?>?): String? = map?.let { JSONObject(it).toString() }

  /** The map a stored JSON text holds; null for none or for text that isn't a JSON object. */
  @JvmStatic
  fun toAttributeMap(json: String?): Map<String, Any?>? =
    json?.let { runCatching { plain(JSONObject(it)) as Map<String, Any?> }.getOrNull() }

  private fun plain(value: Any?): Any? = when (value) {
    is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
    is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
    JSONObject.NULL -> null
    else -> value
  }
}
