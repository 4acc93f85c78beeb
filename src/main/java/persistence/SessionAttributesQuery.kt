package persistence

import androidx.sqlite.db.SupportSQLiteDatabase
import appmetrics.storage.AttributesRow
import loaders.rows

/** Reads every stored attribute map with its session id, in the order stored. */
class SessionAttributesQuery(@JvmField val kind: Int) : (SupportSQLiteDatabase) -> List<AttributesRow> {
  override fun invoke(db: SupportSQLiteDatabase): List<AttributesRow> =
    db.query("SELECT sessionId, attributes FROM attributes ORDER BY id").use { c -> c.rows { AttributesRow(getString(0), getString(1)) } }
}
