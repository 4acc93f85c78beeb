/*
 * Builds a DismissAction from optional JSON; a null object gives an empty url and a null
 * shouldDismiss.
 */
package app.ads

import org.json.JSONException
import org.json.JSONObject

object DismissActionParser {
    @JvmStatic
    fun parse(jsonObject: JSONObject?): DismissAction {
        val url = jsonObject?.optString("url", "") ?: ""
        val shouldDismiss =
            jsonObject?.let {
                try {
                    // A missing or non-boolean shouldDismiss throws JSONException, which is caught
                    // and turned into null, leaving the choice unspecified.
                    it.getBoolean("shouldDismiss")
                } catch (e: JSONException) {
                    null
                }
            }

        return DismissAction(url, shouldDismiss)
    }
}
