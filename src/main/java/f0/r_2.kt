package f0

import java.util.concurrent.atomic.AtomicReference

/** A consumer of a behaviour's values (shrunk name): the running fetch's slot [b]. */
class r_2 {
    @JvmField
    val b = AtomicReference<Any?>()
}
