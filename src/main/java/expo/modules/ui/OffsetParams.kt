package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** The params of Expo UI's modifier (read by reflection: no descriptor file). */
class OffsetParams : Record {
    @Field var x: Float = 0f
    @Field var y: Float = 0f
}
