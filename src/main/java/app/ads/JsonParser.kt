package app.ads

import org.json.JSONObject

/** Parses a string into a [JSONObject]. */
internal val JsonParser: (String) -> JSONObject = { JSONObject(it) }
