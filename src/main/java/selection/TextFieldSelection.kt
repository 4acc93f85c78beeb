/*
 * Holds a text field's selection, its mode and its drag state. The companion's updateSelection
 * stores the given value and returns the packed selection already held. finishDrag marks that no
 * drag has begun by resetting dragBeginOffset to -1.
 */
package selection

import adjust.Adjustment
import focus.FocusTarget
import forms.FieldValue
import textinput.HandleMode

/** The selection of a text field and its drag state. */
class TextFieldSelection(private var value: FieldValue) {
    @JvmField
    var state: TextLayoutState? = null

    @JvmField
    var focusTarget: FocusTarget? = null

    @JvmField
    var enabled: Boolean = true

    @JvmField
    var dragBeginPosition: Long = 0L

    /**
     * -1 means no drag has begun. finishDrag sets it back to -1.
     */
    @JvmField
    var dragBeginOffset: Int = -1

    @JvmField
    var inSelectionMode: Boolean = false

    @JvmField
    var handleMode: HandleMode = HandleMode.None

    /** The selected range, packed as in ranges.TextSpan. */
    @JvmField
    var selection: Long = 0L

    fun isEnabled(): Boolean = enabled

    fun currentValue(): FieldValue = value

    fun enterSelectionMode(showFloatingToolbar: Boolean) {
        inSelectionMode = true
    }

    fun setHandleMode(mode: HandleMode) {
        handleMode = mode
    }

    companion object {
        @JvmStatic
        fun updateSelection(
            manager: TextFieldSelection,
            value: FieldValue,
            position: Long,
            isStartOfSelection: Boolean,
            isStartHandle: Boolean,
            adjustment: Adjustment,
            isTouchBasedSelection: Boolean,
            previous: Any?,
        ): Long {
            // The new value replaces the old one before the stored selection is returned.
            manager.value = value
            return manager.selection
        }

        @JvmStatic
        fun finishDrag(manager: TextFieldSelection, span: Any?) {
            manager.dragBeginOffset = -1
        }
    }
}
