package expo.modules.ui

import android.graphics.Color
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** Props of the ModalBottomSheet: how it opens, its colors; its child views are its content. */
class ModalBottomSheetViewProps : Record {
    @Field var skipPartiallyExpanded: Boolean = false
    @Field var initialFullyExpanded: Boolean = false
    @Field var showDragHandle: Boolean = true
    @Field var containerColor: Color? = null
    @Field var contentColor: Color? = null
    @Field var modifiers: List<Map<String, Any?>> = emptyList()
}
