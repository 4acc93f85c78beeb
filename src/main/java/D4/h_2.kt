package D4

/** The SQLite query a framework cursor binds (androidx.sqlite's SupportSQLiteQuery). */
typealias h_2 = androidx.sqlite.db.SupportSQLiteQuery
