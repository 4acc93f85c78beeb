package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** The params of Expo UI's modifier (read by reflection: no descriptor file). */
class AnimateContentSizeParams : Record {
    @Field var dampingRatio: Float = 1f
    @Field var stiffness: Float = 1500f
}
