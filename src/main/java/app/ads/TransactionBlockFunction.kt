package app.ads

import androidx.sqlite.SQLiteConnection

/** The work a Room transaction runs on its raw connection. */
fun interface TransactionBlockFunction {
    suspend fun invoke(connection: SQLiteConnection): Any?
}
