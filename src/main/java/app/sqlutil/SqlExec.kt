/*
 * Runs one SQL statement on a connection through AndroidX SQLite's execSQL.
 */
package app.sqlutil

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object SqlExec {
    @JvmStatic
    fun execute(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
