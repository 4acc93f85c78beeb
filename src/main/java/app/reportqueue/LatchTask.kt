package app.reportqueue


/** Sends the queued reports of [config]'s transport at the highest priority, then opens its latch (SwitchRunnable 28). */
class LatchTask(@JvmField val config: Config) {
    class Config(@JvmField val transportContext: Any?)
}
