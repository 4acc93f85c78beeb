package j4

import expo.modules.updates.db.UpdatesDatabase

/** The updates database helpers the merged updates bodies call (shrunk name); startup.ControllerBinder stores extra params through [K]. */
object UpdatesDatabaseUtils {
    /** Stores one extra param ([key], [value]; null removes it) for [configuration]'s scope (an app.adapter.ShapeAdapter). */
    @JvmStatic
    fun K(database: UpdatesDatabase, configuration: Any?, key: String, value: String?) {
        val params = y(Ui.JSONDataKey.EXTRA_PARAMS, database, configuration)?.let(::g).orEmpty().toMutableMap()
        if (value == null) params.remove(key) else params[key] = value
        database.jsonDataDao().setJSONStringForKey(Ui.JSONDataKey.EXTRA_PARAMS.key, org.json.JSONObject(params as Map<*, *>).toString(), (configuration as app.adapter.ShapeAdapter).scopeKey)
    }

    /** The JSON stored under [key] for [configuration]'s scope (an app.adapter.ShapeAdapter), or null. */
    @JvmStatic
    fun y(key: Ui.JSONDataKey, database: UpdatesDatabase, configuration: Any?): String? =
        database.jsonDataDao().loadJSONDataForKey(key.key, (configuration as app.adapter.ShapeAdapter).scopeKey)?.value

    /** A JSON object's members as strings by name. */
    @JvmStatic
    fun g(json: String): Map<String, String> {
        val obj = org.json.JSONObject(json)
        return obj.keys().asSequence().associateWith { obj.getString(it) }
    }

    /** The manifest filters the server last sent for [configuration]'s scope, or null. */
    @JvmStatic
    fun z(configuration: app.adapter.ShapeAdapter, database: UpdatesDatabase): org.json.JSONObject? =
        y(Ui.JSONDataKey.MANIFEST_FILTERS, database, configuration)?.let { org.json.JSONObject(it) }
}
