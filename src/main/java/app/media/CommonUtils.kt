/*
 * Collects stateless static helpers. Some map integer codes to names and back, and some do small
 * arithmetic. Others build log and report strings around SDK objects, and the last two register
 * entries in a module registry. The helpers share no state, so they can be called in any order.
 */
package app.media

import ads.LoadedAd
import collect.Collector
import collect.attach
import com.bumptech.glide.f_2
import com.inmobi.media.a2
import com.inmobi.media.e2_2
import com.inmobi.media.l1
import com.inmobi.media.pi_2
import com.inmobi.media.u9_2
import defaults.DefaultEntry
import format.LongFormatter
import indexed.IndexedEntry
import java.util.UUID
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.ReflectionFactory
import modules.Module
import reflect.PropertyRef
import registry.Registry
import app.internal.ComposerImpl

object CommonUtils {
  const val DEFAULT_MODE = 1

  @JvmStatic
  fun jsonTokenName(i: Int): String = when (i) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
  }

  @JvmStatic
  fun protocolName(i: Int): String = when (i) {
    1 -> "TLS"
    2 -> "PLAINTEXT"
    else -> "null"
  }

  @JvmStatic
  fun directionName(i: Int): String = when (i) {
    1 -> "INBOUND"
    2 -> "OUTBOUND"
    else -> "null"
  }

  @JvmStatic
  fun parseSortDirection(s: String?): Int {
    if (s == null) {
      throw NullPointerException("Name is null")
    }
    return when (s) {
      "ASCENDING" -> 1
      "DESCENDING" -> 2
      else -> throw IllegalArgumentException("No enum constant com.google.firebase.firestore.Query.Direction.$s")
    }
  }

  @JvmStatic
  fun computeRatio(l1: Double, l2: Double, t1: Double, t2: Double): Double {
    return (l1 * l2 + t1) / t2
  }

  @JvmStatic
  fun solveForRemainder(l1: Double, l2: Double, t1: Double, t2: Double): Double {
    return (t1 - l1 * l2) / t2
  }

  @JvmStatic
  fun combineHash(d1: Int, d2: Int, dt2: Int): Int {
    return (d1.hashCode() + d2) * dt2
  }

  @JvmStatic
  fun newCollector(composer: ComposerImpl): Collector {
    return Collector().also { composer.attach(it) }
  }

  @JvmStatic
  fun castFailure(obj: Any): ClassCastException {
    return ClassCastException()
  }

  @JvmStatic
  fun classLabel(clazz: Class<*>?, suffix: String?): String {
    return clazz.toString() + suffix
  }

  @JvmStatic
  fun numberTypeLabel(num: Number, suffix: String): String {
    return num.javaClass.name + suffix
  }

  @JvmStatic
  fun randomId(expression: String?): String {
    return UUID.randomUUID().toString()
  }

  @JvmStatic
  fun formatAdMessage(value: String?, expression: String, prefix: String, ad: a2?): String {
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder(prefix).append(ad).toString()
  }

  @JvmStatic
  fun formatEventMessage(value: String?, expression: String, prefix: String, event: e2_2?): String {
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder(prefix).append(event).toString()
  }

  @JvmStatic
  fun formatLoadMessage(value: String?, expression: String, prefix: String, load: l1?): String {
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder(prefix).append(load).toString()
  }

  @JvmStatic
  fun formatPlacementMessage(value: String?, expression: String, prefix: String, placement: pi_2?): String {
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder(prefix).append(placement).toString()
  }

  @JvmStatic
  fun appendList(builder: StringBuilder, list: List<*>?, suffix: String?): String {
    builder.append(list)
    builder.append(suffix)
    return builder.toString()
  }

  @JvmStatic
  fun buildLongMessage(prefix: String, value: Long, suffix: String?): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
  }

  @JvmStatic
  fun buildMessageWithSuffix(value: String?, expression: String, prefix: String, placement: pi_2?, suffix: String?): StringBuilder {
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder(prefix).append(placement).append(suffix)
  }

  @JvmStatic
  fun createReflectedProperty(owner: Class<*>?, field: String?, descriptor: String?, flags: Int, factory: ReflectionFactory): PropertyRef {
    return factory.property1(PropertyReference1Impl(owner, field, descriptor, flags))
  }

  @JvmStatic
  fun putTwoEntries(d1: Int, map: HashMap<String?, Int>, key1: String?, d2: Int, key2: String?) {
    map[key1] = d1
    map[key2] = d2
  }

  @JvmStatic
  fun appendFormattedLong(value: Long, suffix: String?, builder: StringBuilder) {
    builder.append(LongFormatter.format(value))
    builder.append(suffix)
  }

  @JvmStatic
  fun resetPosition(ad: LoadedAd, position: Long) {
    ad.controller().reset()
    ad.setPosition(position)
  }

  @JvmStatic
  fun reportMessage(prefix: String, message: String?, reporter: u9_2, tag: String?) {
    reporter.b(tag, StringBuilder(prefix).append(message).toString())
  }

  @JvmStatic
  fun logDebug(prefix: String, message: String?) {
    f_2.n(StringBuilder(prefix).append(message).toString())
  }

  @JvmStatic
  fun appendBooleans(builder: StringBuilder, flag1: Boolean, suffix1: String?, flag2: Boolean, suffix2: String?) {
    builder.append(flag1)
    builder.append(suffix1)
    builder.append(flag2)
    builder.append(suffix2)
  }

  @JvmStatic
  fun registerDefault(module: Module) {
    Registry.register(module, DefaultEntry())
  }

  @JvmStatic
  fun registerWithIndex(module: Module) {
    Registry.register(module, IndexedEntry(7))
  }
}
