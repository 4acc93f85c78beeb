package expo.modules.ui.menu

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** The props of Expo UI's ExposedDropdownMenuBox: whether its menu is open, and modifiers. */
class ExposedDropdownMenuBoxProps : Record {
    @Field var expanded: Boolean = false
    @Field var modifiers: List<Map<String, Any?>> = emptyList()
}
