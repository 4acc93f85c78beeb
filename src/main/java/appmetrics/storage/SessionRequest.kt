package appmetrics.storage

import androidx.sqlite.db.SupportSQLiteDatabase

/** A read of the metrics database: 2 the stored sessions' ids (oldest first), 3 the number of log records. */
class SessionRequest(@JvmField val kind: Int) : (SupportSQLiteDatabase) -> Any? {
    override fun invoke(db: SupportSQLiteDatabase): Any? = when (kind) {
        2 -> db.query("SELECT id FROM sessions ORDER BY startDate").use { cursor ->
            val ids = ArrayList<String>()
            while (cursor.moveToNext()) ids.add(cursor.getString(0))
            ids
        }
        else -> db.query("SELECT COUNT(*) FROM logs").use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else 0L }
    }
}
