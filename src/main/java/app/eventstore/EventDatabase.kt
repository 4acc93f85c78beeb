package app.eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.core.SwitchFunction
import app.metrics.DropReason

/**
 * The data transport's event store (a SQLite database of events waiting for upload): its clock,
 * settings and the dropped-event counts it keeps. No transport runs here, so the store itself is
 * left to the class that will keep one.
 */
abstract class EventDatabase(@JvmField val clock: Clock, @JvmField val config: Config) {
    fun interface Clock {
        fun now(): Long
    }

    /** How long events are kept. */
    class Config(@JvmField val maxAgeMs: Long)

    abstract fun openDatabase(): SQLiteDatabase

    /** Adds [count] to the dropped events of [logSource] for [reason]. */
    abstract fun recordDropped(count: Int, reason: DropReason, logSource: String?)

    /** The transports with events waiting, each made by [mapper]. */
    abstract fun collectTargets(mapper: SwitchFunction): Any?

    companion object {
        /** [reader]'s result of [cursor]; the cursor is closed after. */
        @JvmStatic
        fun readCursor(cursor: Cursor, reader: (Cursor) -> Any?): Any? = cursor.use(reader)
    }
}
