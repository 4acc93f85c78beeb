package settings

import org.json.JSONObject
import timing.TimeSource

/** Reads settings from their JSON. */
interface SettingsTransform {
    fun buildFromJson(timeSource: TimeSource, json: JSONObject): AppSettings
}
