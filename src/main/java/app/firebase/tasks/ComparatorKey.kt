package app.firebase.tasks

/** A value updated on a worker ([value]) and published to [executor]'s looper ([current]); SwitchRunnable 10. */
class ComparatorKey(@JvmField var value: Any, @JvmField val executor: Any?) {
    @Volatile
    @JvmField
    var current: Any = value
}
