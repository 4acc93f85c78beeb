package settingsjson

import org.json.JSONObject
import settings.AppSettings
import settings.SettingsTransform
import timing.TimeSource

/** Default settings, whatever the JSON says; they expire in an hour. */
class DefaultSettingsTransform : SettingsTransform {
    override fun buildFromJson(timeSource: TimeSource, json: JSONObject): AppSettings =
        AppSettings(timeSource.currentTimeMillis() + 3_600_000L)
}
