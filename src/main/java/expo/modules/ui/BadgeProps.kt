package expo.modules.ui

import android.graphics.Color
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** The props of Expo UI's Badge: its colors (the theme's when left out) and modifiers. */
class BadgeProps : Record {
    @Field var containerColor: Color? = null
    @Field var contentColor: Color? = null
    @Field var modifiers: List<Map<String, Any?>> = emptyList()
}
