package M6

import kotlin.coroutines.Continuation

/** An ad's lifecycle (shrunk name); [c] (static) applies a config's settings to it. */
class z7_2 {
    companion object {
        @JvmStatic
        fun c(lifecycle: z7_2, first: Any?, second: Any?, third: Any?, continuation: Continuation<Any?>): Any? = Unit
    }
}
