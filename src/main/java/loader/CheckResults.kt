package loader

import org.json.JSONObject
import java.util.Date

// What a check for an update found.

/** Nothing newer to load; [reason] says why. */
class NoUpdateResult(@JvmField val reason: String)

/** A newer update that fits; its [manifest]. */
class UpdateAvailableResult(@JvmField val manifest: JSONObject)

/** The server directs a roll back to the embedded update, committed at [commitTime]. */
class RollBackResult(@JvmField val commitTime: Date)
