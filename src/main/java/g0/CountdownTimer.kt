package g0

/** A countdown timer (shrunk name): the seconds left. */
class CountdownTimer(@JvmField var remaining: Int) {
    /** The node its job runs on ([e].a) and what it last held ([j]); both let go when it leaves the composition. */
    @JvmField val e = NodeSlot()
    @JvmField var j: Any? = null
}

/** Holds the node a job runs on (shrunk field a). */
class NodeSlot {
    @JvmField var a: b0.JobNode? = null
}
