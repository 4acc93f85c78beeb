/*
 * Applies each incoming text field event to valueState, trimming text and selection to maxLength
 * when it is set. It then reports a changed selection through selectionState and
 * onSelectionChange, and changed text through textState, onValueChange and the optional worklet
 * callback. Both checks compare against the event valueState held before the call.
 */
package textfield.bridge

import expo.modules.ui.state.ObservableState
import expo.modules.ui.state.WorkletCallback
import expo.modules.ui.textfield.TextFieldSelectionPayload
import expo.modules.ui.textfield.TextFieldValuePayload
import androidx.compose.runtime.MutableState
import app.internal.getValue
import app.internal.setValue
import t1.PackedTextRange
import t1.M_2
import t1.f_2
import y1.a
import y1.b
import y1.c
import t1.b
import y1.x_2

/**
 * Pushes incoming text field values into the local value state and the bridge state primitives.
 * Also handles maxLength clamping.
 */
internal class TextFieldSyncHandler(
  private val maxLength: Int?,
  private val valueState: MutableState<Any?>,
  private val selectionState: ObservableState,
  private val onSelectionChange: (TextFieldSelectionPayload) -> Unit,
  private val textState: ObservableState,
  private val onValueChange: (TextFieldValuePayload) -> Unit,
  private val workletCallback: WorkletCallback?,
) : (x_2) -> Unit {

  override fun invoke(incoming: x_2) {
    // Max-length clamping
    val clamped =
      if (maxLength != null && incoming.a.b.length > maxLength) {
        // With maxLength 5 and text "abcdefgh" this keeps "abcde", and a selection of 7..8 becomes
        // 5..5; the event's third field is carried over unchanged.
        val clampedText = incoming.a.b.substring(0, maxLength)
        // The selection is packed as start in the high 32 bits and end in the low 32 bits
        val clampedSelection =
          PackedTextRange.b(
            minOf((incoming.b shr 32).toInt(), maxLength),
            minOf((incoming.b and 0xffffffffL).toInt(), maxLength),
          )
        x_2(f_2(clampedText), clampedSelection, incoming.c)
      } else {
        null
      }
    // A null clamp result means the text already fits, so the incoming event is used as is.
    val finalEvent = clamped ?: incoming

    // This is read before the write below so the comparisons see the old event; the cast throws if
    // valueState is null or holds another type.
    val previousEvent = valueState.getValue() as x_2
    valueState.setValue(finalEvent)

    // Push selection to bridge state
    if (!M_2.c(finalEvent.b, previousEvent.b)) {
      val selection = finalEvent.b
      val selMap = selectionState.c.value as? Map<*, *>
      val currentStart = (selMap?.get("start") as? Number)?.toInt()
      val currentEnd = (selMap?.get("end") as? Number)?.toInt()
      val newStart = (selection shr 32).toInt()
      val newEnd = (selection and 0xffffffffL).toInt()
      // selectionState is written only when its stored start or end differs, yet onSelectionChange
      // still fires for every selection change.
      if (currentStart != newStart || currentEnd != newEnd) {
        selectionState.q(mapOf("start" to newStart, "end" to newEnd))
      }
      onSelectionChange(TextFieldSelectionPayload(newStart, newEnd))
    }

    // Push text to bridge state
    val newText = finalEvent.a.b
    val previousText = previousEvent.a.b
    // A selection-only change skips this block, so onValueChange and the worklet fire only when
    // the text itself changes.
    if (newText != previousText) {
      textState.q(newText)
      onValueChange(
        TextFieldValuePayload(
          newText,
          TextFieldSelectionPayload((finalEvent.b shr 32).toInt(), (finalEvent.b and 0xffffffffL).toInt()),
        )
      )
      workletCallback?.q(newText)
    }
  }
}
