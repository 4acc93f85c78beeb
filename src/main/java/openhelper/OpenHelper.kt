package openhelper

/** The SQLite open helper the support driver opens databases with. */
typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
