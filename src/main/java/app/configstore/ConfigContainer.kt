package app.configstore

import org.json.JSONObject

/** A set of Remote Config values as stored: its JSON. */
class ConfigContainer(@JvmField val containerJson: JSONObject)
