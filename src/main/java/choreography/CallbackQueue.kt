package choreography

/** The queues of frame callbacks, in the order they run within a frame. */
enum class CallbackQueue {
    PERF_MARKERS,
    DISPATCH_UI,
    NATIVE_ANIMATED_MODULE,
    TIMERS_EVENTS,
    IDLE_EVENT,
}
