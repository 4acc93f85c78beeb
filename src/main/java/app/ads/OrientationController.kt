/*
 * Records the activity's requested orientation in originalOrientation. The field stays -1 until
 * saveOriginalOrientation succeeds, and a failed read is logged and keeps the previous value.
 */
package app.ads

import com.chartboost.sdk.view.CBImpressionActivity

class OrientationController(
    val view: CBImpressionActivity,
    val rendererActivityBridge: ComparatorKey,
    val sdkConfiguration: SdkConfig,
    val displayMeasurement: DisplayMeasurement
) {
    var originalOrientation = -1

    fun saveOriginalOrientation() {
        try {
            originalOrientation = view.requestedOrientation
        } catch (e: Exception) {
            Logger2.e("saveOriginalOrientation: ", e)
        }
    }

}
