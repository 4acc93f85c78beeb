/*
 * Turns a raw callback argument into a typed event and emits it through a ContentScope on behalf
 * of one fixed ActionHandler. The kind value given at construction picks the branch, so a single
 * class stands in for many different callbacks. Most kinds cast the argument straight to their
 * event type, while kinds 1 and 2 wrap a Boolean in a CheckedChangeEvent.
 */
package app.ui.props

import app.common.ActionHandler
import content.ContentScope
import expo.modules.ui.CheckedChangeEvent
import expo.modules.ui.ChipPressedEvent
import expo.modules.ui.DatePickerResult
import expo.modules.ui.DateRangePickerResult
import expo.modules.ui.GenericEventPayload1
import expo.modules.ui.HorizontalPagerCurrentPageChangeEvent
import expo.modules.ui.HorizontalPagerDragInteractionEvent
import expo.modules.ui.HorizontalPagerPageScrollEvent
import expo.modules.ui.HorizontalPagerScrollInProgressChangeEvent
import expo.modules.ui.HorizontalPagerSettledPageChangeEvent
import expo.modules.ui.ToggleButtonValueChangeEvent
import expo.modules.ui.button.ButtonPressedEvent

/**
 * The dispatcher, host and kind are fixed for the life of the instance, so every call emits to the
 * same host through the same branch.
 */
class SwitchCallbackLambda(
    val dispatcher: ContentScope,
    val host: ActionHandler,
    val kind: Int,
) : (Any?) -> Unit {
    // kind selects which event callback this instance forwards to the dispatcher.
    override fun invoke(it: Any?) {
        // Kinds 0, 17 and 18 map to GenericEventPayload1, kinds 3 to 11 to ButtonPressedEvent,
        // kinds 12, 14 and 16 to DatePickerResult, kinds 13 and 15 to DateRangePickerResult, kinds
        // 19 to 23 to pager events, and kinds 24 to 27 to ChipPressedEvent. An argument of the
        // wrong type throws ClassCastException, and nothing is emitted.
        when (kind) {
            0 -> dispatcher.emit(host, it as GenericEventPayload1<*>)
            // For example, kind 1 called with true emits CheckedChangeEvent(true), while a null or
            // non-Boolean argument throws.
            1 -> dispatcher.emit(host, CheckedChangeEvent(it as Boolean))
            2 -> dispatcher.emit(host, CheckedChangeEvent(it as Boolean))
            3 -> dispatcher.emit(host, it as ButtonPressedEvent)
            4 -> dispatcher.emit(host, it as ButtonPressedEvent)
            5 -> dispatcher.emit(host, it as ButtonPressedEvent)
            6 -> dispatcher.emit(host, it as ButtonPressedEvent)
            7 -> dispatcher.emit(host, it as ButtonPressedEvent)
            8 -> dispatcher.emit(host, it as ButtonPressedEvent)
            9 -> dispatcher.emit(host, it as ButtonPressedEvent)
            10 -> dispatcher.emit(host, it as ButtonPressedEvent)
            11 -> dispatcher.emit(host, it as ButtonPressedEvent)
            12 -> dispatcher.emit(host, it as DatePickerResult)
            13 -> dispatcher.emit(host, it as DateRangePickerResult)
            14 -> dispatcher.emit(host, it as DatePickerResult)
            15 -> dispatcher.emit(host, it as DateRangePickerResult)
            16 -> dispatcher.emit(host, it as DatePickerResult)
            // The star-projected cast checks only the class, so the payload's type argument is not
            // verified here.
            17 -> dispatcher.emit(host, it as GenericEventPayload1<*>)
            18 -> dispatcher.emit(host, it as GenericEventPayload1<*>)
            19 -> dispatcher.emit(host, it as HorizontalPagerCurrentPageChangeEvent)
            20 -> dispatcher.emit(host, it as HorizontalPagerSettledPageChangeEvent)
            21 -> dispatcher.emit(host, it as HorizontalPagerPageScrollEvent)
            22 -> dispatcher.emit(host, it as HorizontalPagerScrollInProgressChangeEvent)
            23 -> dispatcher.emit(host, it as HorizontalPagerDragInteractionEvent)
            24 -> dispatcher.emit(host, it as ChipPressedEvent)
            25 -> dispatcher.emit(host, it as ChipPressedEvent)
            26 -> dispatcher.emit(host, it as ChipPressedEvent)
            27 -> dispatcher.emit(host, it as ChipPressedEvent)
            // Kind 28 and every unlisted kind, including negative values and values above 28, cast
            // the argument to ToggleButtonValueChangeEvent.
            28 -> dispatcher.emit(host, it as ToggleButtonValueChangeEvent)
            else -> dispatcher.emit(host, it as ToggleButtonValueChangeEvent)
        }
    }
}
