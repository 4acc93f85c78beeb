/*
 * Builds a debug view of stored app metrics: one query loads every session, then each session's
 * metric, log and attribute rows are queried by its id and joined into a SessionGraph. The Cursor
 * extensions at the bottom turn rows into lists and nullable strings.
 */
package loaders

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import appmetrics.storage.AttributesRow
import appmetrics.storage.LogRow
import appmetrics.storage.MetricRow
import appmetrics.storage.SessionGraph
import appmetrics.storage.SessionRow
import appmetrics.storage.SessionSource

/** Reads every stored session, oldest first, with its metrics, logs and attributes. */
class DebugSessionLoader(@JvmField val dao: SessionSource, @JvmField val kind: Int) : (SupportSQLiteDatabase) -> List<SessionGraph> {
  override fun invoke(db: SupportSQLiteDatabase): List<SessionGraph> {
    // The end date is checked for null before getLong, so a missing end stays null instead of a
    // number.
    val sessions = db.query("SELECT id, name, category, startDate, endDate FROM sessions ORDER BY startDate").use { c ->
      c.rows { SessionRow(getString(0), getString(1), text(2), getLong(3), if (isNull(4)) null else getLong(4)) }
    }
    // Three child queries run per session, so ten sessions cost thirty-one queries; no sessions
    // give an empty list.
    return sessions.map { s ->
      val key = arrayOf<Any?>(s.id)
      // Each child query binds the session id as its single argument and orders rows by id.
      SessionGraph(
        s,
        db.query("SELECT sessionId, name, value, category, params, timestamp FROM metrics WHERE sessionId = ? ORDER BY id", key).use { c ->
          c.rows { MetricRow(getString(0), getString(1), getDouble(2), text(3), text(4), getLong(5)) }
        },
        db.query("SELECT sessionId, timestamp, level, message, category, data FROM logs WHERE sessionId = ? ORDER BY id", key).use { c ->
          c.rows { LogRow(getString(0), getLong(1), getString(2), getString(3), text(4), text(5)) }
        },
        db.query("SELECT sessionId, attributes FROM attributes WHERE sessionId = ? ORDER BY id", key).use { c ->
          c.rows { AttributesRow(getString(0), getString(1)) }
        },
      )
    }
  }
}

/**
 * Reads from the cursor's current position to its end, calling read once per row; a fresh query
 * cursor starts before the first row.
 */
internal fun <T> Cursor.rows(read: Cursor.() -> T): List<T> = ArrayList<T>().also { while (moveToNext()) it.add(read()) }

/**
 * Null for a SQL NULL column, otherwise the column as a string.
 */
internal fun Cursor.text(column: Int): String? = if (isNull(column)) null else getString(column)
