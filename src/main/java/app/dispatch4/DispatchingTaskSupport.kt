package app.dispatch4

import androidx.compose.material3.SheetState
import androidx.compose.material3.TimePickerState
import androidx.compose.ui.unit.Density

/** Work that runs once it is its turn (DispatchingTask kind 0 performs it, then counts it done). */
interface ScheduledWork {
    fun perform()
}

/** Pending work as DispatchingTask kind 0 counts it down (bits 27..30 a tag). */
typealias PendingCounter = java.util.concurrent.atomic.AtomicInteger

/** The picked hour and minute of a time picker. */
fun TimePickerState.hour(): Int = hour

fun TimePickerState.minute(): Int = minute

/** A pixel length in pixels (a size already measured in px). */
fun Density.toPx(px: Int): Float = px.toFloat()

/** The sheet's veto over a change of value (Material3 keeps it internal; SheetStates reads it). */
val SheetState.confirmChange: (Any?) -> Any?
    get() {
        val confirm = app.ui.support.SheetStates.confirmValueChange(this)
        return { value -> confirm(value as androidx.compose.material3.SheetValue) }
    }

/** The specs the sheet shows and hides with. */
var SheetState.openSpec: Any?
    get() = app.ui.support.SheetStates.showSpec(this)
    set(value) = app.ui.support.SheetStates.setShowSpec(this, value)

var SheetState.closeSpec: Any?
    get() = app.ui.support.SheetStates.hideSpec(this)
    set(value) = app.ui.support.SheetStates.setHideSpec(this, value)
