/*
 * Holds the attributes and resources of one VAST icon: placement, size, timing, API framework,
 * alternative and hover text, and lists of static, iframe and HTML resources, plus click and
 * view-tracking data. Width and height are nullable Ints, while positions, duration and offset
 * stay as raw strings.
 */
package app.ads

import java.util.ArrayList

data class VastIcon(
    val program: String?,
    val width: Int?,
    val height: Int?,
    val xPosition: String?,
    val yPosition: String?,
    val duration: String?,
    val offset: String?,
    val apiFramework: String?,
    val pxratio: String?,
    val altText: String?,
    val hoverText: String?,
    val staticResources: ArrayList<Any?>,
    val iFrameResources: ArrayList<Any?>,
    val htmlResources: ArrayList<Any?>,
    val iconClicks: IconClicks?,
    val iconViewTracking: ArrayList<Any?>
) {
    /**
     * Overrides the data class default so the output is labelled Icon rather than VastIcon.
     */
    override fun toString(): String =
        "Icon(program=$program, width=$width, height=$height, xPosition=$xPosition, yPosition=$yPosition, " +
            "duration=$duration, offset=$offset, apiFramework=$apiFramework, pxratio=$pxratio, " +
            "altText=$altText, hoverText=$hoverText, staticResources=$staticResources, " +
            "iFrameResources=$iFrameResources, htmlResources=$htmlResources, iconClicks=$iconClicks, " +
            "iconViewTracking=$iconViewTracking)"
}
