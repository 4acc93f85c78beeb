package app.json

import org.json.JSONObject

/** The object under [name], or null when this or it is missing. */
fun JSONObject?.optJsonObject(name: String): JSONObject? = this?.optJSONObject(name)
