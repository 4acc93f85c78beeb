package app.dbconfig

/** Room's database configuration and journal modes. */
typealias DatabaseConfig = androidx.room.DatabaseConfiguration
typealias JournalMode = androidx.room.RoomDatabase.JournalMode
