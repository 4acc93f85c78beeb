package app.coroutines

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import app.cache.DelegatingWrapper
import com.facebook.react.bridge.ReactApplicationContext
import appmetrics.storage.MetricRow
import appmetrics.storage.MetricsRepository
import converters.MapConverter
import expo.modules.appmetrics.MetricAttributes
import expo.modules.appmetrics.jserrors.ErrorReport
import expo.modules.appmetrics.logevents.LogEventOptions
import expo.modules.appmetrics.networkrequests.NetworkRequestFilter
import expo.modules.appmetrics.networkrequests.NetworkRequestObserver
import expo.modules.appmetrics.storage.JsMetric
import expo.modules.appmetrics.storage.SessionMetricInput
import expo.modules.appmetrics.storage.SessionSharedObject
import appmetrics.storage.LogRow
import expo.modules.kotlin.modules.ModuleDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import moduleapi.ExpoModule
import net.syrovel.NetworkRequestRecorder

/**
 * The Expo module JS finds as "ExpoAppMetrics": the main session (opened natively when the module is
 * created), metrics, log events, errors and attributes recorded on sessions and stored in the app
 * metrics database, the stored sessions for debugging, and network request observers.
 */
class SessionHolder : ExpoModule() {
  val repository: MetricsRepository by lazy { MetricsRepository.open(context) }

  /** The main session of this run. */
  lateinit var currentSession: SessionSharedObject

  val memoryMetricsManager = MemoryMetrics()

  private val context: Context
    get() = requireNotNull(appContext.reactContext) { "The React context is gone" }

  /** Records the app's memory use (kB) now as a metric of the main session. */
  inner class MemoryMetrics {
    suspend fun record(name: String) {
      val info = Debug.MemoryInfo().also { Debug.getMemoryInfo(it) }
      val available = ActivityManager.MemoryInfo().also { (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it) }
      val row = MetricRow(currentSession.g, name, info.totalPss.toDouble(), "memory", MapConverter.toJson(mapOf("availableKb" to available.availMem / 1024)), System.currentTimeMillis())
      currentSession.r(listOf(row))
    }
  }

  private fun <T> blocking(body: suspend CoroutineScope.() -> T): T = runBlocking { body() }

  override fun definition() = ModuleDefinition {
    Name("ExpoAppMetrics")
    OnCreate { currentSession = SessionSharedObject(this@SessionHolder, blocking { repository.executeKeyed() }, "main") }

    Class("Session") {
      Constructor { -> SessionAccessorLambda(4)(emptyArray()) }
      Property("id") { s: SessionSharedObject -> SessionAccessorLambda(5)(arrayOf(s)) as String }
      Property("name") { s: SessionSharedObject -> SessionAccessorLambda(6)(arrayOf(s)) as String }
      Property("startDate") { s: SessionSharedObject -> SessionAccessorLambda(7)(arrayOf(s)) as Double }
      AsyncFunction("recordMetric") { s: SessionSharedObject, input: SessionMetricInput, attributes: MetricAttributes? ->
        blocking { ResumableTask(Bg.q_2(s), MetricRow(s.g, input.name, input.value, attributes?.category, MapConverter.toJson(attributes?.params), System.currentTimeMillis()), null, 1).start(null) }
      }
      AsyncFunction("logEvent") { s: SessionSharedObject, message: String, options: LogEventOptions? ->
        val o = options ?: LogEventOptions()
        blocking { s.q(listOf(LogRow(s.g, System.currentTimeMillis(), o.level, message, o.category, MapConverter.toJson(o.attributes)))) }
      }
      AsyncFunction("reportError") { s: SessionSharedObject, report: ErrorReport -> blocking { ResumableTask(Bg.q_2(s), report, null, 0).start(null) } }
      AsyncFunction("setAttributes") { s: SessionSharedObject, attributes: Map<String, Any?> ->
        blocking { repository.saveAttributes(s.g, MapConverter.toJson(attributes)!!) }
      }
      AsyncFunction("start") { s: SessionSharedObject -> blocking { s.B() } }
      AsyncFunction("stop") { s: SessionSharedObject -> blocking { s.D() } }
      AsyncFunction("flush") { s: SessionSharedObject -> blocking { s.G() } }
    }

    Class("NetworkRequestObserver") {
      Constructor { -> NetworkRequestObserver().also(NetworkRequestRecorder::register) }
      Function("setFilter") { o: NetworkRequestObserver, filter: NetworkRequestFilter? -> SessionAccessorLambda(3)(arrayOf(o, filter)) }
    }

    Function("getMainSession") { -> currentSession }
    Function("setSessions") { sessions: Map<String, Any?> -> SessionAccessorLambda(1)(arrayOf(sessions)) }
    Function("markFirstRender") { -> SessionAccessorLambda(2)(emptyArray()) }
    Function("getProcessExitReasons") { ->
      DelegatingWrapper(context as ReactApplicationContext).getProcessExitReasons()
        .map { mapOf("reason" to it.reason, "status" to it.status, "pid" to it.pid, "timestamp" to it.timestamp, "description" to it.description) }
    }
    AsyncFunction("recordMemoryMetric") { name: String -> blocking { RecordMetricLambda(0, this@SessionHolder)(this, arrayOf(name)) } }
    AsyncFunction("saveMetric") { metric: JsMetric -> blocking { RecordMetricLambda(1, this@SessionHolder)(this, arrayOf(metric)) } }
    AsyncFunction("getDebugSessions") { -> blocking { LoadDebugSessionsLambda(0, this@SessionHolder)(this, emptyArray()) } }
    AsyncFunction("getStoredAttributes") { -> blocking { LoadDebugSessionsLambda(1, this@SessionHolder)(this, emptyArray()) } }
    AsyncFunction("flush") { -> blocking { LoadDebugSessionsLambda(2, this@SessionHolder)(this, emptyArray()) } }
  }
}
