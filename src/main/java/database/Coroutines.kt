package database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/** Room's suspending statement runner. */
object Coroutines {
  /**
   * Runs [block] on the database's connection, off the caller's thread: on Room's transaction
   * executor inside a transaction when [inTransaction], else on its query executor.
   */
  @JvmStatic
  suspend fun <R> runStatement(block: (SupportSQLiteDatabase) -> R, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R {
    val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
    return withContext(executor.asCoroutineDispatcher()) {
      val connection = db.openHelper.writableDatabase
      if (inTransaction) db.runInTransaction(Callable { block(connection) }) else block(connection)
    }
  }
}
