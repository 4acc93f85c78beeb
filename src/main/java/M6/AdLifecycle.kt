package M6

import kotlin.coroutines.Continuation

/** An ad's lifecycle (shrunk name); [c] (static) applies a config's settings to it. */
class AdLifecycle {
    companion object {
        @JvmStatic
        fun c(lifecycle: AdLifecycle, first: Any?, second: Any?, third: Any?, continuation: Continuation<Any?>): Any? = Unit
    }
}
