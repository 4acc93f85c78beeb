package M9

import org.json.JSONObject

/** Native library loading and ad event tracker parsing (shrunk name). */
object a_2 {
    /** The native libraries asked for; none load on the JVM. */
    @JvmField
    val requested = ArrayList<String>()

    @JvmStatic
    fun M(library: String) {
        requested += library
    }

    /** One event tracker: its fields by name. */
    @JvmStatic
    fun c(tracker: JSONObject): Map<String, Any?> = tracker.keys().asSequence().associateWith { tracker.get(it) }
}
