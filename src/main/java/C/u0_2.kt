package C

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation

/** A scroll run at [priority] under [policy] (shrunk name); this body does nothing. */
class u0_2(@JvmField val priority: MutatePriority, @JvmField val policy: v0_2, @JvmField val input: Any?, @JvmField val overscroll: H.Overscroll, continuation: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
