package selection

import entity.UpdateEntity
import org.json.JSONObject

/** Which stored update to launch, and whether an update fits the manifest filters the server sent. */
object SelectionPolicies {
    /**
     * An update fits when, for each filter key its manifest's metadata also holds, the values are
     * equal (as strings); keys the metadata lacks don't count. No filters fit everything.
     */
    @JvmStatic
    fun matchesFilters(update: UpdateEntity, filters: JSONObject?): Boolean {
        if (filters == null) return true
        val metadata = update.manifest.optJSONObject("metadata") ?: return true
        for (key in filters.keys()) {
            if (metadata.has(key) && metadata.get(key).toString() != filters.get(key).toString()) return false
        }
        return true
    }

    /** The newest update of [runtimeVersion] that fits the filters, or null. */
    @JvmStatic
    fun selectUpdateToLaunch(updates: List<UpdateEntity>, runtimeVersion: String, filters: JSONObject?): UpdateEntity? =
        updates.filter { it.runtimeVersion == runtimeVersion && matchesFilters(it, filters) }.maxByOrNull { it.commitTime }
}
