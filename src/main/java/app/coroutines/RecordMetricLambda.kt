/*
 * Records a metric taken from args[0], chosen by caseIndex. Case 0 casts it to a name for the
 * memory metrics manager. Any other index casts it to a JsMetric and saves it under that metric's
 * own sessionId.
 */
package app.coroutines

import app.compose.lambda.ActorScope
import expo.modules.appmetrics.storage.JsMetric

class RecordMetricLambda(
    private val caseIndex: Int,
    private val owner: SessionHolder,
) {
    suspend operator fun invoke(scope: ActorScope, args: Array<Any?>): Any? = when (caseIndex) {
        0 -> {
            val name = args[0] as String
            owner.memoryMetricsManager.record(name)
        }
        else -> {
            val data = args[0] as JsMetric
            val entity = data.toMetric()
            val sessionKey = data.sessionId
            // save takes a list, so the single converted metric is wrapped in a one-element list.
            owner.repository.save(listOf(entity), sessionKey)
        }
    }
}
