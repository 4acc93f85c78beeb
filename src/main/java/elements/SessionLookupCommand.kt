package elements

import androidx.sqlite.db.SupportSQLiteDatabase

/** Command 7 reopens the session [key] (no end date); any other command ends it now. */
class SessionLookupCommand(@JvmField val key: String, @JvmField val command: Int) : (SupportSQLiteDatabase) -> Unit {
  override fun invoke(db: SupportSQLiteDatabase) {
    if (command == 7) {
      db.execSQL("UPDATE sessions SET endDate = NULL WHERE id = ?", arrayOf<Any?>(key))
    } else {
      db.execSQL("UPDATE sessions SET endDate = ? WHERE id = ?", arrayOf<Any?>(System.currentTimeMillis(), key))
    }
  }
}
