/*
 * Exposes app metrics to JS as the "ExpoAppMetrics" Expo module, backed by a metrics repository
 * opened from the React context. OnCreate opens the main session, so calls that use currentSession
 * must come after it. Session methods build log, metric or error records, stamped with
 * System.currentTimeMillis() and with their attributes turned to JSON by MapConverter, and hand
 * them to the session or repository. Each AsyncFunction runs its suspend work through blocking, so
 * the calling thread waits until the work is done. Other entries are passed to
 * SessionAccessorLambda, RecordMetricLambda or LoadDebugSessionsLambda, chosen by an index.
 */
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
import expo.modules.appmetrics.networkrequests.NetworkRequestObserver
import expo.modules.appmetrics.storage.SessionMetricInput
import expo.modules.appmetrics.storage.SessionSharedObject
import appmetrics.storage.LogRow
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.typeDescriptorOf
import kotlin.reflect.KType
import app.coroutines.TypeTokenProvider.Companion as Tokens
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
  /**
   * Opened on first access, through context; if the React context is gone by then, the access
   * throws.
   */
  val repository: MetricsRepository by lazy { MetricsRepository.open(context) }

  /** The main session of this run. */
  lateinit var currentSession: SessionSharedObject

  /**
   * Made when the module is built, but its record reads currentSession, so recording before
   * OnCreate throws UninitializedPropertyAccessException.
   */
  val memoryMetricsManager = MemoryMetrics()

  /**
   * requireNotNull throws IllegalArgumentException with this message when reactContext is null.
   */
  private val context: Context
    get() = requireNotNull(appContext.reactContext) { "The React context is gone" }

  /** Records the app's memory use (kB) now as a metric of the main session. */
  inner class MemoryMetrics {
    suspend fun record(name: String) {
      // Debug.getMemoryInfo fills the object in place; totalPss is already in kB and becomes the
      // metric's value.
      val info = Debug.MemoryInfo().also { Debug.getMemoryInfo(it) }
      // availMem is in bytes and is divided by 1024 below, so 2,147,483,648 bytes is stored as
      // availableKb 2,097,152.
      val available = ActivityManager.MemoryInfo().also { (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it) }
      val row = MetricRow(currentSession.g, name, info.totalPss.toDouble(), "memory", MapConverter.toJson(mapOf("availableKb" to available.availMem / 1024)), System.currentTimeMillis())
      currentSession.r(listOf(row))
    }
  }

  /** The described argument types [TypeTokenProvider]s give. */
  private fun types(vararg tokens: TypeTokenProvider) = tokens.map { typeDescriptorOf(it() as KType) }

  /**
   * runBlocking blocks the caller until body finishes and returns its result or rethrows its
   * exception.
   */
  private fun <T> blocking(body: suspend CoroutineScope.() -> T): T = runBlocking { body() }

  override fun definition() = ModuleDefinition {
    Name("ExpoAppMetrics")
    // Module creation waits for repository.executeKeyed before the session named "main" exists.
    OnCreate { currentSession = SessionSharedObject(this@SessionHolder, blocking { repository.executeKeyed() }, "main") }

    Class("Session") {
      Constructor { -> SessionAccessorLambda(4)(emptyArray()) }
      Property("id") { s: SessionSharedObject -> SessionAccessorLambda(5)(arrayOf(s)) as String }
      Property("name") { s: SessionSharedObject -> SessionAccessorLambda(6)(arrayOf(s)) as String }
      Property("startDate") { s: SessionSharedObject -> SessionAccessorLambda(7)(arrayOf(s)) as Double }
      // The stored row takes its value from input and its category and params from attributes;
      // with null attributes, both are passed as null.
      AsyncFunction("recordMetric", types(Tokens.sessionSharedObjectType, Tokens.sessionMetricInputType, Tokens.nullableMetricAttributesType)) { (s, input, attributes) ->
        s as SessionSharedObject; input as SessionMetricInput; attributes as MetricAttributes?
        blocking { ResumableTask(Bg.MetricsRecordTarget(s), MetricRow(s.g, input.name, input.value, attributes?.category, MapConverter.toJson(attributes?.params), System.currentTimeMillis()), null, 1).start(null) }
      }
      AsyncFunction("logEvent", types(Tokens.sessionObjectType, Tokens.stringType, Tokens.nullableLogEventOptionsType)) { (s, message, options) ->
        s as SessionSharedObject; message as String
        // With no options, a default LogEventOptions supplies the level, category and attributes.
        val o = options as LogEventOptions? ?: LogEventOptions()
        blocking { s.q(listOf(LogRow(s.g, System.currentTimeMillis(), o.level, message, o.category, MapConverter.toJson(o.attributes)))) }
      }
      AsyncFunction("reportError", types(Tokens.sessionOwnerType, Tokens.errorReportType)) { (s, report) ->
        blocking { ResumableTask(Bg.MetricsRecordTarget(s as SessionSharedObject), report as ErrorReport, null, 0).start(null) }
      }
      // The !! throws NullPointerException if MapConverter.toJson returns null for the attributes.
      AsyncFunction("setAttributes", types(Tokens.sessionReceiverType, Tokens.stringMapType)) { (s, attributes) ->
        blocking { repository.saveAttributes((s as SessionSharedObject).g, MapConverter.toJson(attributes as Map<String, Any?>)!!) }
      }
      AsyncFunction("start", types(Tokens.sessionInstanceType)) { (s) -> blocking { (s as SessionSharedObject).B() } }
      AsyncFunction("stop", types(Tokens.sessionTargetType)) { (s) -> blocking { (s as SessionSharedObject).D() } }
      AsyncFunction("flush", types(Tokens.sessionSharedObjectType)) { (s) -> blocking { (s as SessionSharedObject).G() } }
    }

    Class("NetworkRequestObserver") {
      // Each observer is registered with NetworkRequestRecorder as soon as JS constructs it.
      Constructor { -> NetworkRequestObserver().also(NetworkRequestRecorder::register) }
      Function("setFilter", types(Tokens.networkRequestObserverType, Tokens.nullableNetworkRequestFilterType)) { SessionAccessorLambda(3)(it) }
    }

    Function("getMainSession") { -> currentSession }
    Function("setSessions", types(Tokens.stringMapType)) { SessionAccessorLambda(1)(it) }
    Function("markFirstRender") { -> SessionAccessorLambda(2)(emptyArray()) }
    // Each exit reason becomes a plain map with five keys, so JS gets a list of objects.
    Function("getProcessExitReasons") { ->
      DelegatingWrapper(context as ReactApplicationContext).getProcessExitReasons()
        .map { mapOf("reason" to it.reason, "status" to it.status, "pid" to it.pid, "timestamp" to it.timestamp, "description" to it.description) }
    }
    // The same RecordMetricLambda type serves saveMetric, with index 1 choosing its branch instead
    // of 0.
    AsyncFunction("recordMemoryMetric", types(Tokens.stringType)) { blocking { RecordMetricLambda(0, this@SessionHolder)(this, it) } }
    AsyncFunction("saveMetric", types(Tokens.jsMetricType)) { blocking { RecordMetricLambda(1, this@SessionHolder)(this, it) } }
    AsyncFunction("getDebugSessions") { -> blocking { LoadDebugSessionsLambda(0, this@SessionHolder)(this, emptyArray()) } }
    AsyncFunction("getStoredAttributes") { -> blocking { LoadDebugSessionsLambda(1, this@SessionHolder)(this, emptyArray()) } }
    // This module-level flush is separate from Session's flush, which calls G on a single session.
    AsyncFunction("flush") { -> blocking { LoadDebugSessionsLambda(2, this@SessionHolder)(this, emptyArray()) } }
  }
}
