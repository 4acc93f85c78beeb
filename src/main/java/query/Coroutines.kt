package query

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import continuations.Continuation2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Room's suspending statement runner as the shrunk code calls it: the caller's continuation first. */
object Coroutines {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun execute(continuation: Continuation2, block: Function1<*, *>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? {
        val statement: suspend () -> Any? = {
            database.Coroutines.runStatement(block as (SupportSQLiteDatabase) -> Any?, db, readOnly, inTransaction)
        }
        return statement.startCoroutineUninterceptedOrReturn(continuation)
    }
}
