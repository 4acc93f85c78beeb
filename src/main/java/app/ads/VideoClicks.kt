/*
 * Holds a video's optional click-through value and its list of click-tracking strings.
 */
package app.ads

data class VideoClicks(val clickThrough: String?, val clickTracking: List<String>)
