/*
 * Holds pipeline results with their execution time and iterates over the result list.
 */
package app.tasks2

import java.util.ArrayList

class PipelineSnapshot(
    @JvmField val executionTime: com.google.firebase.Timestamp,
    results: ArrayList<Any?>
) : Iterable<Any?> {
    @JvmField
    val results: MutableList<Any?>

    init {
        // Keeps the passed list itself, so later changes by the caller show through.
        this.results = results
    }

    /**
     * Equality and hashing use only the results, so snapshots differing only in execution time
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val that = other as PipelineSnapshot

        if (results != that.results) return false
        return true
    }

    override fun hashCode(): Int {
        return results.hashCode()
    }

    override fun iterator(): MutableIterator<Any?> {
        return results.iterator()
    }

    override fun toString(): String {
        val format = "Snapshot{executionTime=$executionTime, results=$results}"
        return format
    }
}
