package expo.modules.appmetrics.storage

import app.coroutines.LoadSessionLambda
import app.coroutines.SessionHolder
import appmetrics.storage.LogRow
import appmetrics.storage.MetricRow
import expo.modules.kotlin.sharedobjects.SharedObject
import kotlinx.coroutines.coroutineScope

/**
 * A metrics session JS holds (opened natively: JS can't construct one): its id [g], name [e] and
 * start time [h] (ms); what is recorded on it is stored under its id.
 */
class SessionSharedObject(
  @JvmField val owner: SessionHolder,
  @JvmField val g: String,
  @JvmField val e: String,
  @JvmField val h: Double = System.currentTimeMillis().toDouble(),
) : SharedObject() {
  val key: String
    get() = g

  /** Stores log records of this session. */
  suspend fun q(records: List<LogRow>) = owner.repository.executeEach(records)

  /** Stores metrics of this session. */
  suspend fun r(records: List<MetricRow>) = owner.repository.save(records, g)

  /** Reopens the session. */
  suspend fun B() = coroutineScope { LoadSessionLambda(owner, g, 0)(this) }

  /** Ends the session. */
  suspend fun D() = coroutineScope { LoadSessionLambda(owner, g, 1)(this) }

  /** Flushes what was stored. */
  suspend fun G() = owner.repository.flush()
}
