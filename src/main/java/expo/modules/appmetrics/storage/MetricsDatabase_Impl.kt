/*
 * Builds the Room open helper for the metrics database from a fixed table list, and hands out its
 * four stores lazily. TABLES is the single source for creating, dropping, clearing and
 * invalidation tracking, so every table operation walks the same four names in the same order.
 * Each store is built on first access from a ProviderFactory of this database with its own index.
 */
package expo.modules.appmetrics.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import appmetrics.storage.EntryStore
import appmetrics.storage.ListenerEvent
import appmetrics.storage.ProviderFactory
import appmetrics.storage.RecordStore
import appmetrics.storage.SessionSource

/** Room's implementation of [MetricsDatabase] (what Room's compiler writes): its schema and stores. */
@Suppress("UNCHECKED_CAST")
class MetricsDatabase_Impl : MetricsDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to a dao getter still
   * create only one store.
   */
  private val logs = lazy(ProviderFactory(this, 0) as () -> ListenerEvent)
  private val attributes = lazy(ProviderFactory(this, 1) as () -> EntryStore)
  private val sessions = lazy(ProviderFactory(this, 2) as () -> SessionSource)
  private val metrics = lazy(ProviderFactory(this, 3) as () -> RecordStore)

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 1 is given to the delegate. Validation always reports success, so an existing
    // database is accepted without its columns being checked.
    val delegate = object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Creates the four tables, then Room's master table holding IDENTITY_HASH, which
        // RoomOpenHelper compares on later opens.
        for (sql in TABLES.values) db.execSQL(sql)
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        // IF EXISTS keeps the drop from failing when a table is absent.
        for (table in TABLES.keys) db.execSQL("DROP TABLE IF EXISTS `$table`")
      }

      override fun onCreate(db: SupportSQLiteDatabase) {}

      override fun onOpen(db: SupportSQLiteDatabase) {
        // Starts invalidation tracking on every open so observers hear of table changes.
        internalInitInvalidationTracker(db)
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
    }
    // The same hash is passed as both the identity hash and the legacy hash.
    val callback = RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH)
    // The configuration's open-helper factory is required; the !! throws NullPointerException when
    // it is absent.
    return config.sqliteOpenHelperFactory!!.create(
      SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
    )
  }

  /**
   * Tracks exactly the tables that TABLES creates.
   */
  override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES.keys.toTypedArray())

  override fun clearAllTables() {
    val db = openHelper.writableDatabase
    // Deleting inside one transaction empties all tables together, or none of them if a statement
    // fails.
    runInTransaction { for (table in TABLES.keys) db.execSQL("DELETE FROM `$table`") }
  }

  override fun sessionDao() = sessions.value

  override fun metricsDao() = metrics.value

  override fun logsDao() = logs.value

  override fun attributesDao() = attributes.value

  private companion object {
    const val IDENTITY_HASH = "expo-app-metrics-1"

    /**
     * linkedMapOf keeps insertion order, so tables are created, dropped and cleared starting with
     * sessions and ending with attributes.
     */
    val TABLES = linkedMapOf(
      "sessions" to "CREATE TABLE IF NOT EXISTS `sessions` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER, PRIMARY KEY(`id`))",
      "metrics" to "CREATE TABLE IF NOT EXISTS `metrics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `name` TEXT NOT NULL, `value` REAL NOT NULL, `category` TEXT, `params` TEXT, `timestamp` INTEGER NOT NULL)",
      "logs" to "CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `level` TEXT NOT NULL, `message` TEXT NOT NULL, `category` TEXT, `data` TEXT)",
      "attributes" to "CREATE TABLE IF NOT EXISTS `attributes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `attributes` TEXT NOT NULL)",
    )
  }
}
