/*
 * Picks one of three suspend jobs on the owner's repository by caseIndex. Case 0 loads debug
 * session graphs through Coroutines.runStatement on the session DAO's database and turns each into
 * a JsDebugSession with its metrics, logs and attributes. Case 1 reads stored attribute maps from
 * the attributes DAO's database. Any other index flushes the repository.
 */
package app.coroutines

import app.compose.lambda.ActorScope
import converters.MapConverter
import database.Coroutines
import expo.modules.appmetrics.storage.JsDebugSession
import expo.modules.appmetrics.storage.JsLogRecord
import loaders.DebugSessionLoader
import appmetrics.storage.MetricMapper
import persistence.SessionAttributesQuery
import bridge.CoroutineResults

class LoadDebugSessionsLambda(
  private val caseIndex: Int,
  private val owner: SessionHolder,
) {
  suspend operator fun invoke(scope: ActorScope, args: Array<Any?>): Any = when (caseIndex) {
    0 -> {
      val dao = owner.repository.database.sessionDao()
      val graphs = Coroutines.runStatement(DebugSessionLoader(dao, 28), dao.db, true, true)
      graphs.map { graph ->
        val session = graph.session
        // Every converted session gets the fixed string "main". Only the first entry's attributes
        // are used, so a graph with no entries hands null to toAttributeMap.
        JsDebugSession(
          session.id,
          "main",
          session.name,
          session.category,
          graph.metrics.map { MetricMapper.toJsMetric(it) },
          graph.logs.map { JsLogRecord(it.timestamp, it.level, it.message, it.category, MapConverter.toAttributeMap(it.data)) },
          MapConverter.toAttributeMap(graph.entries.firstOrNull()?.attributes),
        )
      }
    }
    1 -> {
      val db = owner.repository.database.attributesDao().db
      val entries = Coroutines.runStatement(SessionAttributesQuery(1), db, true, false)
      // Each stored attribute map is returned with its session id added; unparsable entries are skipped.
      entries.mapNotNull { entry ->
        CoroutineResults.parseAttributeMap(entry.attributes)?.plus("sessionId" to entry.sessionId)
      }
    }
    else -> owner.repository.flush()
  }
}
