package app.ads

import org.json.JSONObject
import kotlin.jvm.functions.Function1

/** Parses a JSON object from its text. */
object JsonFactory : Function1<String, JSONObject> {
    override fun invoke(json: String): JSONObject = JSONObject(json)
}
