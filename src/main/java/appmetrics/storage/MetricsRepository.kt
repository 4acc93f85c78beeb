package appmetrics.storage

import android.content.Context
import androidx.room.Room
import database.Coroutines
import expo.modules.appmetrics.storage.MetricsDatabase
import java.util.UUID

/** Where sessions, metrics, logs and attributes are stored: the app metrics database. */
class MetricsRepository(@JvmField val database: MetricsDatabase) {

  /** Flush: the write-ahead log is written into the database file. */
  suspend fun execute(): Any =
    Coroutines.runStatement({ db -> db.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() } }, database, false, false)

  suspend fun flush() = execute()

  /** Stores log records, one by one. */
  suspend fun executeEach(logs: Collection<LogRow>) {
    for (log in logs) {
      Coroutines.runStatement({ db -> database.logsDao().insert(db, listOf(log)) }, database, false, true)
    }
  }

  /** Opens a new session named "main" under a fresh key and returns the key. */
  suspend fun executeKeyed(): String {
    val key = UUID.randomUUID().toString()
    val session = SessionRow(key, "main", null, System.currentTimeMillis(), null)
    Coroutines.runStatement({ db -> database.sessionDao().insert(db, session) }, database, false, true)
    return key
  }

  /** Stores metrics. */
  suspend fun executeWith(metrics: List<MetricRow>) =
    Coroutines.runStatement({ db -> database.metricsDao().insert(db, metrics) }, database, false, true)

  /** Stores metrics under [sessionKey]. */
  suspend fun save(metrics: List<MetricRow>, sessionKey: String) = executeWith(metrics.map { it.copy(sessionId = sessionKey) })

  /** Stores an attribute map (JSON) for [sessionKey]. */
  suspend fun saveAttributes(sessionKey: String, attributes: String) =
    Coroutines.runStatement({ db -> database.attributesDao().insert(db, listOf(AttributesRow(sessionKey, attributes))) }, database, false, true)

  companion object {
    /** The repository over the app's metrics database file. */
    @JvmStatic
    fun open(context: Context) =
      MetricsRepository(Room.databaseBuilder(context.applicationContext, MetricsDatabase::class.java, "expo-app-metrics.db").build())
  }
}
