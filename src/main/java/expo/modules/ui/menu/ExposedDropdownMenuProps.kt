package expo.modules.ui.menu

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** The props of Expo UI's ExposedDropdownMenu (inside a box): whether it is open, and modifiers. */
class ExposedDropdownMenuProps : Record {
    @Field var expanded: Boolean = false
    @Field var modifiers: List<Map<String, Any?>> = emptyList()
}
