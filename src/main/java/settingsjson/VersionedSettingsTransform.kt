package settingsjson

import org.json.JSONObject
import settings.AppSettings
import settings.SettingsTransform
import timing.TimeSource

/** Settings of a versioned JSON: they expire at "expires_at", else after "cache_duration" seconds (default 1 h). */
class VersionedSettingsTransform(@JvmField val kind: Int) : SettingsTransform {
    override fun buildFromJson(timeSource: TimeSource, json: JSONObject): AppSettings {
        val expiresAt = if (json.has("expires_at")) json.getLong("expires_at")
        else timeSource.currentTimeMillis() + json.optLong("cache_duration", 3600L) * 1000L
        return AppSettings(expiresAt)
    }
}
