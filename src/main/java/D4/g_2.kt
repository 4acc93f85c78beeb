package D4

/** The program a query binds its arguments to (androidx.sqlite's SupportSQLiteProgram). */
typealias g_2 = androidx.sqlite.db.SupportSQLiteProgram
