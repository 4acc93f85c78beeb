/*
 * Evaluates a delegate function on an input and applies one of many single-argument transforms to
 * its result, chosen by the integer operation code in the when dispatch inside invoke. Most codes
 * cast the input to EvalInput, call the delegate, and filter the returned ValueResult in a fixed
 * order. A true result becomes AbsentValue. A missing proto, or a kind that a switch map sends to
 * -1 or 1, becomes the null result. Only then is the proto's kind number inspected to pick a math,
 * text, byte, list or timestamp conversion, and unhandled kinds or caught exceptions give
 * AbsentValue. Codes 20 to 23 route to private helpers that keep the same filter order, code 0
 * wraps a node with an id from a shared counter, and the remaining codes pass a converted argument
 * straight to the delegate.
 */
package app.expr

import android.icu.lang.UCharacter
import app.bytes.ByteBlob
import app.common.CoreUtils
import app.eval.EvalInput
import app.eval.ValueHelper
import app.kind.ValueKindEnum
import proto.ProtoValue
import app.text.WhitespaceChecker
import app.wrap.Wrapper
import com.google.protobuf.ByteString
import proto.values.AbsentValue
import proto.values.KindSwitchMap
import proto.values.NumericKindSwitchMap
import proto.values.PresentValue
import proto.values.TextKindSwitchMap
import proto.values.ValueBuilder
import proto.values.ValueFactory
import proto.values.ValueMath
import proto.values.ValueResult
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sqrt

/**
 * Applies the unary operation selected by [operation] to the result that [delegate] yields.
 * A kind that maps to -1 (no kind set) or 1 gives the null result.
 */
class ValueFunction(val delegate: Function1<Any?, Any?>, val operation: Int) : Function1<Any?, Any?> {
  /**
   * Converts a timestamp result to a count of microseconds. The nested try blocks turn delegate
   * failures and failures while reading or computing the timestamp into AbsentValue.
   */
  private fun timestampToMicros(o: Any?): Any? {
    val input = o as EvalInput
    val fn = delegate
    var result: ValueResult
    try {
      val evaluated: ValueResult = fn.invoke(input) as ValueResult
      // A true result is treated as absent and is never converted; this test runs before any kind
      // lookup.
      if (evaluated.isTrue) {
        result = AbsentValue.INSTANCE
      } else {
        val proto: ProtoValue? = evaluated.value
        var kind: Int
        kind = 0
        if (proto != null) {
          kind = proto.getKindNumber()
        }
        var mappedKind: Int
        // Kind 0 skips the table lookup and is forced to -1, so a proto with no kind set and a
        // missing proto both end in the null result below.
        if (kind == 0) {
          mappedKind = -1
        } else {
          mappedKind = KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
        }
        // Mapped values -1 and 1 give the null result; any other mapped value falls through to the
        // raw kind test, where only kind 5, read as a timestamp, is converted.
        if (mappedKind == -1 || mappedKind == 1) {
          result = ValueResult.nullResult
        } else if (kind == 5) {
          try {
            // The non-null assertion holds here because a missing proto left kind at 0 and was
            // already sent to the null result.
            val timestamp: com.google.protobuf.Timestamp = proto!!.getTimestampValue()
            val seconds: Long = timestamp.getSeconds()
            val nanos: Int = timestamp.getNanos()
            // Seconds or nanos that ValueMath.isValidTimestamp rejects give AbsentValue rather
            // than a number.
            if (!ValueMath.isValidTimestamp(nanos, seconds)) {
              result = AbsentValue.INSTANCE
            } else {
              // Microseconds are seconds times 1000000 plus nanos / 1000, with the nanos
              // truncated, so seconds 2 and nanos 1500 give 2000001. Below the fixed threshold the
              // product uses seconds + 1, and one second of microseconds is subtracted from the
              // nanos part. For seconds -5 and nanos 0 that is -4000000 + (0 - 1000000) =
              // -5000000, the same total, with the product one second nearer zero.
              result = ValueBuilder.ofInteger(
                if (timestamp.getSeconds() < -9223372036854L)
                  CoreUtils.checkedAdd(
                    CoreUtils.checkedMultiply(timestamp.getSeconds() + 1L, 1000000L),
                    timestamp.getNanos() / 1000L - 1000000L,
                  )
                else
                  CoreUtils.checkedAdd(
                    CoreUtils.checkedMultiply(timestamp.getSeconds(), 1000000L),
                    timestamp.getNanos() / 1000L,
                  )
              )
            }
          } catch (e: java.lang.Exception) {
            result = AbsentValue.INSTANCE
          }
        } else {
          result = AbsentValue.INSTANCE
        }
      }
    } catch (e: java.lang.Exception) {
      // Covers the delegate call and its cast to ValueResult; the cast of o to EvalInput sits
      // before the try, so a wrong input type is not caught here.
      result = AbsentValue.INSTANCE
    }
    return result
  }

  /**
   * Applies the same filtering as timestampToMicros, but converts a kind 5 timestamp to whole
   * milliseconds.
   */
  private fun timestampToMillis(o: Any?): Any? {
    val input = o as EvalInput
    val fn = delegate
    var result: ValueResult
    try {
      val evaluated: ValueResult = fn.invoke(input) as ValueResult
      if (evaluated.isTrue) {
        result = AbsentValue.INSTANCE
      } else {
        val proto: ProtoValue? = evaluated.value
        var kind: Int
        kind = 0
        if (proto != null) {
          kind = proto.getKindNumber()
        }
        var mappedKind: Int
        if (kind == 0) {
          mappedKind = -1
        } else {
          mappedKind = KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
        }
        if (mappedKind == -1 || mappedKind == 1) {
          result = ValueResult.nullResult
        } else if (kind == 5) {
          try {
            val timestamp: com.google.protobuf.Timestamp = proto!!.getTimestampValue()
            val seconds: Long = timestamp.getSeconds()
            val nanos: Int = timestamp.getNanos()
            if (!ValueMath.isValidTimestamp(nanos, seconds)) {
              result = AbsentValue.INSTANCE
            } else {
              // When seconds are negative and nanos positive, seconds + 1 is multiplied and 1000
              // is subtracted from the millisecond part, which gives the same total. Seconds -2
              // and nanos 500000000 yield -1000 + (500 - 1000) = -1500, as does -2000 + 500. Other
              // inputs use seconds * 1000 + nanos / 1000000, so sub-millisecond nanos are dropped.
              result = ValueBuilder.ofInteger(
                if (timestamp.getSeconds() < 0L && timestamp.getNanos() > 0)
                  CoreUtils.checkedAdd(
                    CoreUtils.checkedMultiply(timestamp.getSeconds() + 1L, 1000L),
                    timestamp.getNanos() / 1000000L - 1000L,
                  )
                else
                  CoreUtils.checkedAdd(
                    CoreUtils.checkedMultiply(timestamp.getSeconds(), 1000L),
                    timestamp.getNanos() / 1000000L,
                  )
              )
            }
          } catch (e: java.lang.Exception) {
            result = AbsentValue.INSTANCE
          }
        } else {
          result = AbsentValue.INSTANCE
        }
      }
    } catch (e: java.lang.Exception) {
      result = AbsentValue.INSTANCE
    }
    return result
  }

  /**
   * Applies the same filtering, but returns only the seconds field of a valid kind 5 timestamp.
   */
  private fun timestampToSeconds(o: Any?): Any? {
    val input = o as EvalInput
    val fn = delegate
    var result: ValueResult
    try {
      val evaluated: ValueResult = fn.invoke(input) as ValueResult
      if (evaluated.isTrue) {
        result = AbsentValue.INSTANCE
      } else {
        val proto: ProtoValue? = evaluated.value
        var kind: Int
        kind = 0
        if (proto != null) {
          kind = proto.getKindNumber()
        }
        var mappedKind: Int
        if (kind == 0) {
          mappedKind = -1
        } else {
          mappedKind = KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
        }
        if (mappedKind == -1 || mappedKind == 1) {
          result = ValueResult.nullResult
        } else if (kind == 5) {
          try {
            val timestamp: com.google.protobuf.Timestamp = proto!!.getTimestampValue()
            val seconds: Long = timestamp.getSeconds()
            val nanos: Int = timestamp.getNanos()
            if (!ValueMath.isValidTimestamp(nanos, seconds)) {
              result = AbsentValue.INSTANCE
            } else if (0 <= timestamp.getNanos()
              && timestamp.getNanos() < 1000000000) {
              result = ValueBuilder.ofInteger(timestamp.getSeconds())
            } else {
              result = AbsentValue.INSTANCE
            }
          } catch (e: java.lang.Exception) {
            result = AbsentValue.INSTANCE
          }
        } else {
          result = AbsentValue.INSTANCE
        }
      }
    } catch (e: java.lang.Exception) {
      result = AbsentValue.INSTANCE
    }
    return result
  }

  /**
   * Counts the elements of a list held inside a struct, under the same filter order as the
   * timestamp helpers.
   */
  private fun wrapperListSize(o: Any?): Any? {
    val input = o as EvalInput
    val fn = delegate
    var result: ValueResult
    try {
      val evaluated: ValueResult = fn.invoke(input) as ValueResult
      if (evaluated.isTrue) {
        result = AbsentValue.INSTANCE
      } else {
        val proto: ProtoValue? = evaluated.value
        var kind: Int
        kind = 0
        if (proto != null) {
          kind = proto.getKindNumber()
        }
        var mappedKind: Int
        if (kind == 0) {
          mappedKind = -1
        } else {
          mappedKind = KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
        }
        if (mappedKind == -1 || mappedKind == 1) {
          result = ValueResult.nullResult
        } else {
          // The non-null assertion holds because a missing proto gave kind 0 and was already sent
          // to the null result.
          val value: ProtoValue = evaluated.value!!
          // Kind 11 is read as a struct. The list in its "value" field is counted only when
          // ValueHelper.isListWrapper accepts the struct, so a value list of three entries gives
          // 3. Any other kind gives AbsentValue, and an exception from the field lookup is caught
          // below.
          if (value.getKindNumber() == 11 && ValueHelper.isListWrapper(value)) {
            result = ValueBuilder.ofInteger(
              value.getStructValue().getFieldsMap().get("value")!!.getListValue().getValuesCount().toLong()
            )
          } else {
            result = AbsentValue.INSTANCE
          }
        }
      }
    } catch (e: java.lang.Exception) {
      result = AbsentValue.INSTANCE
    }
    return result
  }

  /**
   * Each branch casts p1 to the type it needs, so a wrong argument type throws a
   * ClassCastException. That exception is caught only in branches that wrap their whole body in
   * try.
   */
  override fun invoke(p1: Any?): Any? {
    when (operation) {
      0 -> {
        val node = p1 as Node2
        // Each wrapped node takes the next id from the shared counter.
        val id = synchronized(IdCounter.lock) {
          // Reading and bumping nextId under the lock stops two threads from taking the same id.
          // The value before the increment is used, so a counter at 7 hands out 7 and leaves 8.
          val current = IdCounter.nextId
          IdCounter.nextId = 1 + current
          current
        }
        return IdentifiedNode(id, node, delegate)
      }
      // Square root. Here the delegate call and its cast sit outside any try, so their exceptions
      // reach the caller. Negative integers and doubles give AbsentValue instead of NaN, and an
      // integer is widened to double first, so 9 gives 3.0.
      1 -> {
          val input = p1 as EvalInput
          val evaluated = delegate.invoke(input) as ValueResult
          return when {
            evaluated.isTrue -> AbsentValue.INSTANCE
            else -> {
              val proto = evaluated.value
              val kind = proto?.kindNumber ?: 0
              // The numeric branches test for -1 and 1 through NumericKindSwitchMap rather than
              // KindSwitchMap.
              val mappedKind = if (kind == 0) -1 else NumericKindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                when (kind) {
                  3 ->
                    try { val d = proto!!.integerValue.toDouble(); if (d < 0.0) AbsentValue.INSTANCE else ValueBuilder.ofDouble(sqrt(d)) } catch (e: Exception) { AbsentValue.INSTANCE }
                  4 ->
                    try { val d = proto!!.doubleValue; if (d < 0.0) AbsentValue.INSTANCE else ValueBuilder.ofDouble(sqrt(d)) } catch (e: Exception) { AbsentValue.INSTANCE }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          }
        }

      // Ceiling: an integer is returned unchanged and a double is rounded up, so 1.2 gives 2.0 and
      // -1.5 gives -1.0.
      2 -> {
          val input = p1 as EvalInput
          val evaluated = delegate.invoke(input) as ValueResult
          return when {
            evaluated.isTrue -> AbsentValue.INSTANCE
            else -> {
              val proto = evaluated.value
              val kind = proto?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else NumericKindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                when (kind) {
                  3 ->
                    try { ValueBuilder.ofInteger(proto!!.integerValue) } catch (e: Exception) { AbsentValue.INSTANCE }
                  4 ->
                    try { ValueBuilder.ofDouble(ceil(proto!!.doubleValue)) } catch (e: Exception) { AbsentValue.INSTANCE }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          }
        }

      // Floor: integers pass through and doubles round down, so -1.5 gives -2.0 and 1.9 gives 1.0.
      3 -> {
          val input = p1 as EvalInput
          val evaluated = delegate.invoke(input) as ValueResult
          return when {
            evaluated.isTrue -> AbsentValue.INSTANCE
            else -> {
              val proto = evaluated.value
              val kind = proto?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else NumericKindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                when (kind) {
                  3 ->
                    try { ValueBuilder.ofInteger(proto!!.integerValue) } catch (e0: Exception) { AbsentValue.INSTANCE }
                  4 ->
                    try { ValueBuilder.ofDouble(floor(proto!!.doubleValue)) } catch (e0: Exception) { AbsentValue.INSTANCE }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          }
        }

      // Rounding: integers pass through unchanged; doubles are rounded by the fraction test below.
      4 -> {
          val input = p1 as EvalInput
          val evaluated = delegate.invoke(input) as ValueResult
          return when {
            evaluated.isTrue -> AbsentValue.INSTANCE
            else -> {
              val proto = evaluated.value
              val kind = proto?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else NumericKindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                when (kind) {
                  3 ->
                    try { ValueBuilder.ofInteger(proto!!.integerValue) } catch (e0: Exception) { AbsentValue.INSTANCE }
                  4 ->
                    try {
                      var doubleValue = proto!!.doubleValue
                      // Halves are rounded away from zero.
                      if (!doubleValue.isInfinite() && !doubleValue.isNaN()) {
                        // The remainder keeps the sign of the value. For 2.5 the fraction is 0.5
                        // and the whole part 2.0, giving 3.0; for -2.5 it is -0.5 and -2.0, giving
                        // -3.0; 2.4 gives 2.0. Infinity and NaN skip this step and pass through
                        // unchanged.
                        val fraction = doubleValue % 1
                        val whole = doubleValue - fraction
                        if (abs(fraction) >= 0.5) {
                          doubleValue = whole + (if (!(doubleValue < 0.0)) 1 else -1)
                        } else {
                          doubleValue = whole
                        }
                      }
                      ValueBuilder.ofDouble(doubleValue)
                    } catch (e0: Exception) {
                      AbsentValue.INSTANCE
                    }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          }
        }

      // Counts list elements with no isTrue check. A missing proto gives the null result, and the
      // KindSwitchMap value is tested directly: 1 gives null, 2 reads the list, and any other
      // value gives AbsentValue, including -1 for kind 0.
      5 -> {
          val input = p1 as EvalInput
          return try {
            val proto = (delegate(input) as ValueResult).value
            if (proto == null) {
              ValueResult.nullResult
            } else {
              val kind = proto.kindNumber
              val mappedKind = if (kind != 0) KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)] else -1
              when (mappedKind) {
                1 -> ValueResult.nullResult
                2 -> ValueBuilder.ofCount(proto.listValue.valuesList.size)
                else -> AbsentValue.INSTANCE
              }
            }
          } catch (e: Exception) {
            AbsentValue.INSTANCE
          }
        }

      // Logical negation, applied only to kind 2, read as a boolean, so true gives false; every
      // other kind gives AbsentValue.
      6 -> {
          val input = p1 as EvalInput
          return try {
            val evaluated = delegate(input) as ValueResult
            if (evaluated.isTrue) {
              AbsentValue.INSTANCE
            } else {
              val proto = evaluated.value
              val kind = proto?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                when (kind) {
                  2 ->
                    try { ValueBuilder.ofBoolean(!proto!!.booleanValue) } catch (e: Exception) { AbsentValue.INSTANCE }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          } catch (e: Exception) {
            AbsentValue.INSTANCE
          }
        }

      // Turns the delegate's isTrue flag into a boolean result; only a delegate or cast exception
      // gives AbsentValue.
      7 -> {
          val input = p1 as EvalInput
          return try {
            ValueBuilder.ofBoolean((delegate(input) as ValueResult).isTrue)
          } catch (e: Exception) {
            AbsentValue.INSTANCE
          }
        }

      // AbsentValue.INSTANCE is returned as it came, PresentValue.INSTANCE becomes false, and
      // every other result becomes true.
      8 -> {
          val input = p1 as EvalInput
          return try {
            when (val evaluated = delegate(input) as ValueResult) {
              AbsentValue.INSTANCE ->
                evaluated
              PresentValue.INSTANCE ->
                ValueResult.falseResult
              else ->
                ValueResult.trueResult
            }
          } catch (e: Exception) {
            AbsentValue.INSTANCE
          }
        }

      // NaN test. An integer is read only so that a failing read still gives AbsentValue, and then
      // false is returned, since an integer is never NaN; a double reports whether it is NaN.
      9 -> {
          val input = p1 as EvalInput
          val evaluated = delegate.invoke(input) as ValueResult
          return when {
            evaluated.isTrue -> AbsentValue.INSTANCE
            else -> {
              val proto = evaluated.value
              val kind = proto?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else NumericKindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                when (kind) {
                  3 ->
                    try { proto!!.integerValue; ValueResult.falseResult } catch (e: Exception) { AbsentValue.INSTANCE }
                  4 ->
                    try { ValueBuilder.ofBoolean((proto!!.doubleValue).isNaN()) } catch (e: Exception) { AbsentValue.INSTANCE }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          }
        }

      // The inverse of operation 9: integers give true, and doubles give true unless they are NaN.
      10 -> {
          val input = p1 as EvalInput
          val evaluated = delegate.invoke(input) as ValueResult
          return when {
            evaluated.isTrue -> AbsentValue.INSTANCE
            else -> {
              val proto = evaluated.value
              val kind = proto?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else NumericKindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                when (kind) {
                  3 ->
                    try { proto!!.integerValue; ValueResult.trueResult } catch (e: Exception) { AbsentValue.INSTANCE }
                  4 ->
                    try { ValueBuilder.ofBoolean(!(proto!!.doubleValue).isNaN()) } catch (e: Exception) { AbsentValue.INSTANCE }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          }
        }

      // Byte length: kind 7 gives the ByteString size, and kind 6 gives the UTF-8 encoded length,
      // so "é" counts 2. The filter uses NumericKindSwitchMap, like the math branches.
      11 -> {
          val input = p1 as EvalInput
          val evaluated = delegate.invoke(input) as ValueResult
          return when {
            evaluated.isTrue -> AbsentValue.INSTANCE
            else -> {
              val proto = evaluated.value
              val kind = proto?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else NumericKindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                when (kind) {
                  7 ->
                    try { ValueBuilder.ofCount(proto!!.bytesValue.size()) } catch (e: Exception) { AbsentValue.INSTANCE }
                  6 ->
                    try { ValueBuilder.ofCount(proto!!.stringValue.toByteArray(Charsets.UTF_8).size) } catch (e: Exception) { AbsentValue.INSTANCE }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          }
        }

      // Counts code points rather than chars, so a string holding one supplementary character
      // stored as a surrogate pair has length 2 but counts 1.
      12 -> {
          val input = p1 as EvalInput
          return try {
            val evaluated = delegate(input) as ValueResult
            if (evaluated.isTrue) {
              AbsentValue.INSTANCE
            } else {
              val proto = evaluated.value
              val kind = proto?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                when (kind) {
                  6 ->
                    try {
                      val stringValue = proto!!.stringValue
                      ValueBuilder.ofCount(stringValue.codePointCount(0, stringValue.length))
                    } catch (e: Exception) {
                      AbsentValue.INSTANCE
                    }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          } catch (e: Exception) {
            AbsentValue.INSTANCE
          }
        }

      // Lowercase. A second lookup through TextKindSwitchMap picks the path: 1 handles strings and
      // 2 handles bytes. Locale.ROOT keeps string results independent of the device locale.
      13 -> {
          val input = p1 as EvalInput
          return try {
            val evaluated = delegate(input) as ValueResult
            if (evaluated.isTrue) {
              AbsentValue.INSTANCE
            } else {
              val kind = evaluated.value?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                val value = evaluated.value!!
                val valueKind = value.kindNumber
                when (if (valueKind != 0) TextKindSwitchMap.mapping[ValueKindEnum.ordinal(valueKind)] else -1) {
                  1 ->
                    ValueBuilder.ofString(value.stringValue.lowercase(Locale.ROOT))
                  2 -> {
                    // toByteArray yields a fresh array, so editing it in place leaves the source
                    // ByteString untouched.
                    val bytes = value.bytesValue.toByteArray()
                    for (index in bytes.indices) {
                      // Each byte is case-mapped on its own as a sign-extended code point, and
                      // bytes are never combined into multi-byte characters first; 'A' (65)
                      // becomes 'a' (97).
                      bytes[index] = if (UCharacter.isUpperCase(bytes[index].toInt())) UCharacter.toLowerCase(bytes[index].toInt()).toByte()
                        else bytes[index]
                    }
                    ValueBuilder.ofValue(ValueHelper.fromBytes(bytes))
                  }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          } catch (e: Exception) {
            AbsentValue.INSTANCE
          }
        }

      // Uppercase counterpart of operation 13, with the same string and byte paths and Locale.ROOT
      // for strings.
      14 -> {
          val input = p1 as EvalInput
          return try {
            val evaluated = delegate(input) as ValueResult
            if (evaluated.isTrue) {
              AbsentValue.INSTANCE
            } else {
              val kind = evaluated.value?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                val value = evaluated.value!!
                val valueKind = value.kindNumber
                when (if (valueKind != 0) TextKindSwitchMap.mapping[ValueKindEnum.ordinal(valueKind)] else -1) {
                  1 ->
                    ValueBuilder.ofString(value.stringValue.uppercase(Locale.ROOT))
                  2 -> {
                    val bytes = value.bytesValue.toByteArray()
                    for (index in bytes.indices) {
                      // Bytes are mapped one at a time as code points, so 'a' (97) becomes 'A'
                      // (65) and other bytes are kept.
                      bytes[index] = if (UCharacter.isLowerCase(bytes[index].toInt())) UCharacter.toUpperCase(bytes[index].toInt()).toByte()
                        else bytes[index]
                    }
                    ValueBuilder.ofValue(ValueHelper.fromBytes(bytes))
                  }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          } catch (e: Exception) {
            AbsentValue.INSTANCE
          }
        }

      // Reverse: TextKindSwitchMap value 1 reverses a string through ValueMath.reverseString, and
      // 2 reverses bytes and copies them into a new ByteBlob. Value 3 returns the list's elements
      // in reverse order, so [1, 2, 3] gives [3, 2, 1].
      15 -> {
          val input = p1 as EvalInput
          return try {
            val evaluated = delegate(input) as ValueResult
            if (evaluated.isTrue) {
              AbsentValue.INSTANCE
            } else {
              val kind = evaluated.value?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                val value = evaluated.value!!
                val valueKind = value.kindNumber
                when (if (valueKind != 0) TextKindSwitchMap.mapping[ValueKindEnum.ordinal(valueKind)] else -1) {
                  1 ->
                    ValueBuilder.ofString(ValueMath.reverseString(value.stringValue))
                  2 -> {
                    val bytes = ValueMath.reverseBytes(value.bytesValue)
                    ValueBuilder.ofValue(ValueHelper.fromBlob(ByteBlob(ByteString.copyFrom(bytes))))
                  }
                  3 ->
                    ValueBuilder.ofValue(ValueHelper.fromList(value.listValue.valuesList.reversed()))
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          } catch (e: Exception) {
            AbsentValue.INSTANCE
          }
        }

      16 -> {
          val input = p1 as EvalInput
          return try {
            val evaluated = delegate(input) as ValueResult
            if (evaluated.isTrue) {
              AbsentValue.INSTANCE
            } else {
              val kind = evaluated.value?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                val value = evaluated.value!!
                val valueKind = value.kindNumber
                when (if (valueKind != 0) TextKindSwitchMap.mapping[ValueKindEnum.ordinal(valueKind)] else -1) {
                  1 -> {
                    val checker = WhitespaceChecker.INSTANCE
                    val stringValue = value.stringValue
                    val length = stringValue.length
                    var start = 0
                    // start stops at the first char that WhitespaceChecker rejects, or at length
                    // when every char matches.
                    while (start < length && checker.matches(stringValue[start])) {
                      start++
                    }
                    var end = length - 1
                    // end > start keeps end from passing start. All-whitespace "   " leaves start
                    // 3 and end 2, so subSequence(3, 3) is empty; "  ab " gives start 2 and end 3,
                    // hence "ab"; an empty string gives subSequence(0, 0).
                    while (end > start && checker.matches(stringValue[end])) {
                      end--
                    }
                    ValueBuilder.ofString(stringValue.subSequence(start, end + 1).toString())
                  }
                  2 -> {
                    val bytes = value.bytesValue
                    var start = 0
                    // Bytes are tested with Character.isWhitespace on each byte's int value
                    // instead of WhitespaceChecker.
                    while (start < bytes.size() && Character.isWhitespace(bytes.byteAt(start).toInt())) {
                      start++
                    }
                    var end = bytes.size() - 1
                    // Here end may fall to start - 1. When start > end, the bytes were empty or
                    // all whitespace, and an empty byte value is built instead of a substring.
                    while (end >= start && Character.isWhitespace(bytes.byteAt(end).toInt())) {
                      end--
                    }
                    if (start > end) {
                      ValueBuilder.ofValue(ValueHelper.fromBytes(ByteString.EMPTY.toByteArray()))
                    } else {
                      ValueBuilder.ofValue(ValueHelper.fromBytes(bytes.substring(start, end + 1).toByteArray()))
                    }
                  }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          } catch (e: Exception) {
            AbsentValue.INSTANCE
          }
        }

      // Turns an integer count of microseconds into a timestamp; every kind other than 3 gives
      // AbsentValue.
      17 -> {
          val input = p1 as EvalInput
          return try {
            val evaluated = delegate(input) as ValueResult
            if (evaluated.isTrue) {
              AbsentValue.INSTANCE
            } else {
              val proto = evaluated.value
              val kind = proto?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                when (kind) {
                  3 ->
                    try {
                      val x = proto!!.integerValue
                      // Integers outside this fixed range give AbsentValue. Operations 18 and 19
                      // use the same limits expressed in milliseconds and seconds.
                      if (x >= -62135596800000000L && x <= 253402300799999999L) {
                        // floorDiv and floorMod keep the nanos non-negative: -1 gives seconds -1
                        // and remainder 999999, so nanos are 999999000. ofTimestamp takes nanos
                        // first, then seconds.
                        val floorDiv = Math.floorDiv(x, 1000000L)
                        ValueBuilder.ofTimestamp(Math.floorMod(x, 1000000L).toInt() * 1000, floorDiv)
                      } else {
                        AbsentValue.INSTANCE
                      }
                    } catch (e: Exception) {
                      AbsentValue.INSTANCE
                    }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          } catch (e: Exception) {
            AbsentValue.INSTANCE
          }
        }

      // Turns an integer count of milliseconds into a timestamp, using the same range check and
      // floor split as operation 17.
      18 -> {
          val input = p1 as EvalInput
          return try {
            val evaluated = delegate(input) as ValueResult
            if (evaluated.isTrue) {
              AbsentValue.INSTANCE
            } else {
              val proto = evaluated.value
              val kind = proto?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                when (kind) {
                  3 ->
                    try {
                      val x = proto!!.integerValue
                      if (x >= -62135596800000L && x <= 253402300799999L) {
                        // -1 gives seconds -1 and nanos 999 * 1000000 = 999000000, and 1500 gives
                        // seconds 1 and nanos 500000000.
                        val floorDiv = Math.floorDiv(x, 1000L)
                        ValueBuilder.ofTimestamp(Math.floorMod(x, 1000L).toInt() * 1000000, floorDiv)
                      } else {
                        AbsentValue.INSTANCE
                      }
                    } catch (e: Exception) {
                      AbsentValue.INSTANCE
                    }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          } catch (e: Exception) {
            AbsentValue.INSTANCE
          }
        }

      // Turns an integer count of seconds into a timestamp with zero nanos, when it lies inside
      // the range.
      19 -> {
          val input = p1 as EvalInput
          return try {
            val evaluated = delegate(input) as ValueResult
            if (evaluated.isTrue) {
              AbsentValue.INSTANCE
            } else {
              val proto = evaluated.value
              val kind = proto?.kindNumber ?: 0
              val mappedKind = if (kind == 0) -1 else KindSwitchMap.mapping[ValueKindEnum.ordinal(kind)]
              if (mappedKind == -1 || mappedKind == 1) {
                ValueResult.nullResult
              } else {
                when (kind) {
                  3 ->
                    try {
                      val x = proto!!.integerValue
                      if (x >= -62135596800L && x <= 253402300799L) {
                        ValueBuilder.ofTimestamp(0, x)
                      } else {
                        AbsentValue.INSTANCE
                      }
                    } catch (e: Exception) {
                      AbsentValue.INSTANCE
                    }
                  else -> AbsentValue.INSTANCE
                }
              }
            }
          } catch (e: Exception) {
            AbsentValue.INSTANCE
          }
        }

      // Operations 20 to 23 reuse the private helpers above, which wrap the delegate call in their
      // own try. Any code without a branch of its own, in the last branch, casts the argument to
      // Wrapper and returns the delegate's result as a string.
      20 ->       return timestampToMicros(p1)
      21 ->       return timestampToMillis(p1)
      22 ->       return timestampToSeconds(p1)
      23 ->       return wrapperListSize(p1)
      // The argument here is a Number, not an EvalInput. It is converted to Long and divided by
      // 1000000 with integer division truncating toward zero, so 2500000 gives 2 and -2500000
      // gives -2, before the delegate is called.
      24 ->       return delegate((p1 as Number).toLong() / 1000000)
      else ->       return delegate(p1 as Wrapper).toString()
    }
  }
}
