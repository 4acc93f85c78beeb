/*
 * Holds a call-to-action's tracking URLs and click-through URL, exposing them through CoreUtils'
 * getName2 and getItems accessors.
 */
package app.ads

import app.common.CoreUtils

data class CtaClick(val clickTrackingUrls: List<Any?>, val clickThroughUrl: String?) :
    CoreUtils() {
    override fun getName2(): String? =
        clickThroughUrl

    override fun getItems(): List<Any?>? =
        clickTrackingUrls
}
