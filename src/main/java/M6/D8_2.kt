package M6

/** A task the ad SDK runs on each tick (shrunk name). */
typealias D8_2 = java.lang.Runnable
