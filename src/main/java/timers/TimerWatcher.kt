package timers

/** Watches timers; its state turns ready on the UI thread. */
class TimerWatcher {
    val state = State()

    class State {
        @Volatile var ready = false
    }
}
