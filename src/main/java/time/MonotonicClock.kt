package time

/** Fresco's monotonic clock. */
typealias MonotonicClock = com.facebook.common.time.MonotonicClock
