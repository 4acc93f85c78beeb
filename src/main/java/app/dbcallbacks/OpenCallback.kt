package app.dbcallbacks

/** Told when a database connection has opened. */
fun interface OpenCallback {
    fun onOpen(connection: androidx.sqlite.SQLiteConnection)
}
