package app.metricsrows

import android.database.Cursor
import app.common.ViewBuilder

/**
 * Reads the store's rows (kind 3: log source, reason, dropped count) into [map] by log source, and
 * builds the report with them.
 */
class RowCollector(@JvmField val store: Any?, @JvmField val map: MutableMap<Any?, Any?>, @JvmField val builder: ViewBuilder, @JvmField val kind: Int) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val counts = map.getOrPut(cursor.getString(0)) { ArrayList<Any?>() } as MutableList<Any?>
            counts.add(cursor.getInt(1) to cursor.getLong(2))
        }
        builder.entries.addAll(map.entries.map { it.key to it.value })
        return builder.build()
    }
}
