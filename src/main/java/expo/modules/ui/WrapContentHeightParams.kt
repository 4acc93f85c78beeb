package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** The params of Expo UI's modifier (read by reflection: no descriptor file). */
class WrapContentHeightParams : Record {
    @Field var alignment: expo.modules.ui.convertibles.VerticalAlignment? = null
}
