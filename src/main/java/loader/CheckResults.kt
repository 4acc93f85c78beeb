package loader

import app.common.CoreUtils
import org.json.JSONObject
import java.util.Date

// What a check for an update found.

/** Nothing newer to load; [reason] says why. */
class NoUpdateResult(@JvmField val reason: String) : CoreUtils()

/** A newer update that fits; its [manifest]. */
class UpdateAvailableResult(@JvmField val manifest: JSONObject) : CoreUtils()

/** The server directs a roll back to the embedded update, committed at [commitTime]. */
class RollBackResult(@JvmField val commitTime: Date) : CoreUtils()
