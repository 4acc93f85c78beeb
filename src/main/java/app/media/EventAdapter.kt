/*
 * Adapts one callback to many event shapes chosen by kind. Each branch casts or wraps the argument
 * before calling, and an argument of the wrong type throws ClassCastException.
 */
package app.media

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import expo.modules.ui.DatePickerResult
import expo.modules.ui.GenericEventPayload1
import expo.modules.ui.ToggleButtonValueChangeEvent
import app.eval.EvalInput
import expr.ExprInput
import expr.ExprRegistry
import expr.ExprResult
import node.Node
import gesture.GestureNode
import focus.FocusState
import focus.Focused
import callbacks.DrawableCallback
import proto.values.AbsentValue
import proto.values.ValueBuilder
import proto.values.ValueResult

class EventAdapter(val callback: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? = when (kind) {
    0 -> callback(arg as Long)
    1 -> {
      val node = arg as Node?
      check(node is GestureNode) { "Node is not a GestureNode instance" }
      callback(node.value) as Boolean
    }
    2 -> {
      val result = callback(arg as ExprInput?) as ExprResult
      // Updates the shared key set under the registry lock, so concurrent additions are not lost.
      synchronized(ExprRegistry.lock) { ExprRegistry.activeKeys = ExprRegistry.activeKeys.with(result.key()) }
      result
    }
    3 -> { callback(arg as DatePickerResult); Unit }
    4 -> { callback(arg as DatePickerResult); Unit }
    5 -> { callback(GenericEventPayload1(arg as String)); Unit }
    6 -> { callback(GenericEventPayload1(arg as Boolean)); Unit }
    7 -> { callback(arg as Boolean); Unit }
    8 -> { callback(ToggleButtonValueChangeEvent(arg as Boolean)); Unit }
    9 -> { callback(ToggleButtonValueChangeEvent(arg as Boolean)); Unit }
    10 -> { callback(ToggleButtonValueChangeEvent(arg as Boolean)); Unit }
    11 -> { callback(ToggleButtonValueChangeEvent(arg as Boolean)); Unit }
    // Yields the absent value when the result has no value; otherwise yields the negation of
    // hasNullValue, while kind 13 yields it unnegated.
    12 -> {
      val input = callback(arg as EvalInput?) as ValueResult
      val value = input.value
      if (value == null) AbsentValue.INSTANCE else ValueBuilder.ofBoolean(!value.hasNullValue())
    }
    13 -> {
      val input = callback(arg as EvalInput?) as ValueResult
      val value = input.value
      if (value == null) AbsentValue.INSTANCE else ValueBuilder.ofBoolean(value.hasNullValue())
    }
    14 -> {
      // Casts twice, so the argument must be both a FocusState and a Focused.
      callback(GenericEventPayload1((arg as FocusState as Focused).state()))
      Unit
    }
    15 -> { callback(arg as Double); Unit }
    else -> {
      // Posts the drawable to the main thread
      val drawable = arg as Drawable?
      Handler(Looper.getMainLooper()).post(DrawableCallback(20, callback, drawable))
      Unit
    }
  }
}
