package db

import androidx.sqlite.db.SupportSQLiteDatabase

/** The database a schema change runs on: androidx.sqlite's, with the statement calls under the names the changes use. */
class SqlDatabase(private val db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db {
    fun execSql(sql: String) = db.execSQL(sql)

    fun execSqlWithArgs(sql: String, args: Array<Any?>) = db.execSQL(sql, args)
}
