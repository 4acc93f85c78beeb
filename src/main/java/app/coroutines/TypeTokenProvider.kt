/*
 * Supplies kotlin.reflect KType values on demand. Each instance keeps an index and returns the
 * matching typeOf result when it is invoked, and the companion holds one ready-made instance for
 * each index from 0 to 17. Several indices give the same type: 1 and 13 to 17 all yield
 * SessionSharedObject, 0 and 10 yield NetworkRequestObserver, and 9 and 11 yield nullable
 * NetworkRequestFilter. Any index the when does not list, including 17, negative values and larger
 * values, falls to the else branch and returns the SessionSharedObject type.
 */
package app.coroutines

import expo.modules.appmetrics.MetricAttributes
import expo.modules.appmetrics.jserrors.ErrorReport
import expo.modules.appmetrics.logevents.LogEventOptions
import expo.modules.appmetrics.networkrequests.NetworkRequestFilter
import expo.modules.appmetrics.networkrequests.NetworkRequestObserver
import expo.modules.appmetrics.storage.JsMetric
import expo.modules.appmetrics.storage.SessionMetricInput
import expo.modules.appmetrics.storage.SessionSharedObject
import kotlin.reflect.typeOf

class TypeTokenProvider(private val index: Int) : () -> Any {
  /**
   * Nullability is part of each KType, so index 2 (String?) and index 5 (String) return types that
   * are not equal.
   */
  override fun invoke(): Any = when (index) {
    0 -> typeOf<NetworkRequestObserver>()
    1 -> typeOf<SessionSharedObject>()
    2 -> typeOf<String?>()
    3 -> typeOf<JsMetric>()
    4 -> typeOf<MetricAttributes?>()
    5 -> typeOf<String>()
    6 -> typeOf<LogEventOptions?>()
    7 -> typeOf<Map<String, Any?>>()
    8 -> typeOf<ErrorReport>()
    9 -> typeOf<NetworkRequestFilter?>()
    10 -> typeOf<NetworkRequestObserver>()
    11 -> typeOf<NetworkRequestFilter?>()
    12 -> typeOf<SessionMetricInput>()
    13 -> typeOf<SessionSharedObject>()
    14 -> typeOf<SessionSharedObject>()
    15 -> typeOf<SessionSharedObject>()
    16 -> typeOf<SessionSharedObject>()
    else -> typeOf<SessionSharedObject>()
  }

  companion object {
    @JvmField val networkRequestObserverType = TypeTokenProvider(0)
    @JvmField val sessionSharedObjectType = TypeTokenProvider(1)
    @JvmField val nullableStringType = TypeTokenProvider(2)
    @JvmField val jsMetricType = TypeTokenProvider(3)
    @JvmField val nullableMetricAttributesType = TypeTokenProvider(4)
    @JvmField val stringType = TypeTokenProvider(5)
    @JvmField val nullableLogEventOptionsType = TypeTokenProvider(6)
    @JvmField val stringMapType = TypeTokenProvider(7)
    @JvmField val errorReportType = TypeTokenProvider(8)
    @JvmField val nullableNetworkRequestFilterType = TypeTokenProvider(9)
    @JvmField val requestObserverReceiverType = TypeTokenProvider(10)
    @JvmField val nullableRequestFilterValueType = TypeTokenProvider(11)
    @JvmField val sessionMetricInputType = TypeTokenProvider(12)
    @JvmField val sessionObjectType = TypeTokenProvider(13)
    @JvmField val sessionOwnerType = TypeTokenProvider(14)
    @JvmField val sessionReceiverType = TypeTokenProvider(15)
    @JvmField val sessionInstanceType = TypeTokenProvider(16)
    @JvmField val sessionTargetType = TypeTokenProvider(17)
  }
}
