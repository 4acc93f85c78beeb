package appmetrics.storage

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** A row of the sessions table. */
data class SessionRow(val id: String, val name: String, val category: String?, val startDate: Long, val endDate: Long?)

/** A row of the metrics table. */
data class MetricRow(val sessionId: String, val name: String, val value: Double, val category: String?, val params: String?, val timestamp: Long)

/** A row of the logs table; data holds its attributes as JSON. */
data class LogRow(val sessionId: String, val timestamp: Long, val level: String, val message: String, val category: String?, val data: String?)

/** A row of the attributes table: one attribute map (JSON) stored for a session. */
data class AttributesRow(val sessionId: String, val attributes: String)

/** A session with everything stored for it. */
class SessionGraph(val session: SessionRow, val metrics: List<MetricRow>, val logs: List<LogRow>, val entries: List<AttributesRow>)

private fun SupportSQLiteDatabase.insert(sql: String, rows: List<Array<Any?>>) {
  compileStatement(sql).use { statement ->
    for (row in rows) {
      statement.clearBindings()
      row.forEachIndexed { i, value ->
        when (value) {
          null -> statement.bindNull(i + 1)
          is String -> statement.bindString(i + 1, value)
          is Double -> statement.bindDouble(i + 1, value)
          else -> statement.bindLong(i + 1, (value as Number).toLong())
        }
      }
      statement.executeInsert()
    }
  }
}

/** The logs store (ProviderFactory kind 0). */
class ListenerEvent(@JvmField val db: RoomDatabase) {
  fun insert(connection: SupportSQLiteDatabase, rows: List<LogRow>) = connection.insert(
    "INSERT INTO logs (sessionId, timestamp, level, message, category, data) VALUES (?, ?, ?, ?, ?, ?)",
    rows.map { arrayOf(it.sessionId, it.timestamp, it.level, it.message, it.category, it.data) },
  )
}

/** The attributes store (ProviderFactory kind 1). */
class EntryStore(@JvmField val db: RoomDatabase) {
  fun insert(connection: SupportSQLiteDatabase, rows: List<AttributesRow>) = connection.insert(
    "INSERT INTO attributes (sessionId, attributes) VALUES (?, ?)",
    rows.map { arrayOf(it.sessionId, it.attributes) },
  )
}

/** The sessions store (ProviderFactory kind 2). */
class SessionSource(@JvmField val db: RoomDatabase) {
  fun insert(connection: SupportSQLiteDatabase, session: SessionRow) = connection.insert(
    "INSERT OR IGNORE INTO sessions (id, name, category, startDate, endDate) VALUES (?, ?, ?, ?, ?)",
    listOf(arrayOf(session.id, session.name, session.category, session.startDate, session.endDate)),
  )
}

/** The metrics store (ProviderFactory's other kinds). */
class RecordStore(@JvmField val db: RoomDatabase) {
  fun insert(connection: SupportSQLiteDatabase, rows: List<MetricRow>) = connection.insert(
    "INSERT INTO metrics (sessionId, name, value, category, params, timestamp) VALUES (?, ?, ?, ?, ?, ?)",
    rows.map { arrayOf(it.sessionId, it.name, it.value, it.category, it.params, it.timestamp) },
  )
}
