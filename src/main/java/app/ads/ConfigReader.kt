/*
 * Invoked with the app dependencies, it parses the stored config preference and wraps the result
 * in an SdkConfig.
 */
package app.ads

import org.json.JSONObject

// Reads the SDK config from shared preferences
object ConfigReader : (AppDependencies) -> SdkConfig {

    override operator fun invoke(appDependencies: AppDependencies): SdkConfig {
        val configJson = try {
            // A missing key falls back to an empty JSON object; malformed JSON or any other
            // exception is logged and also replaced by an empty JSONObject.
            val jsonString = appDependencies.preferences.getString("config", "{}") ?: "{}"
            JSONObject(jsonString)
        } catch (e: Exception) {
            Logger2.e("Error reading config from shared preferences", e)
            JSONObject()
        }

        return SdkConfig(configJson)
    }
}
