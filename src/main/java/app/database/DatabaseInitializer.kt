package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.dbcallbacks.OpenCallback
import app.dbconfig.DatabaseConfig

/** Configures a Room database on its first connection (Room's connection manager, written plainly). */
class DatabaseInitializer(@JvmField val config: DatabaseConfig, @JvmField val callback: OpenCallback) {
    @JvmField var initializing: Boolean = false
    @JvmField var configured: Boolean = false

    companion object {
        /** The first open: the journal mode, then the open callback. */
        @JvmStatic
        fun configure(initializer: DatabaseInitializer, connection: SQLiteConnection) {
            val wal = initializer.config.journalMode == androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
            connection.execSQL(if (wal) "PRAGMA journal_mode = WAL" else "PRAGMA journal_mode = TRUNCATE")
            finishOpen(connection)
            initializer.configured = true
            initializer.callback.onOpen(connection)
        }

        @JvmStatic
        fun finishOpen(connection: SQLiteConnection) {
            connection.execSQL("PRAGMA foreign_keys = ON")
        }
    }
}
