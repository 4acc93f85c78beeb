/*
 * Passes the given key and the metrics, log and debug payloads to the repository's saveSession.
 * The key of owner.currentSession, read at call time, goes in front of them.
 */
package app.coroutines

import payloads.DebugData
import payloads.LogData
import payloads.MetricsData
import sessions.saveSession

class PersistSessionLambda(
    private val owner: SessionHolder,
) {
    suspend operator fun invoke(
        key: String,
        sessionMetrics: MetricsData?,
        logEvents: LogData,
        diagnostics: DebugData,
    ) {
        owner.repository.saveSession(
            owner.currentSession.key,
            key,
            sessionMetrics,
            logEvents,
            diagnostics,
        )
    }
}
