package app.ads

/** The click-through and click trackers of a [VastIcon]. Nothing reads them yet. */
class IconClicks
