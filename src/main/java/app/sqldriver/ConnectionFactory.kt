package app.sqldriver

/** AndroidX SQLite's driver: opens connections by file name. */
typealias ConnectionFactory = androidx.sqlite.SQLiteDriver
