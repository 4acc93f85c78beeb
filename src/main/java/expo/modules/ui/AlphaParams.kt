package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** The params of Expo UI's modifier (read by reflection: no descriptor file). */
class AlphaParams : Record {
    @Field var alpha: Float = 1f
}
