package D2

/** The load queue (shrunk name): [c] its state (1: loaded), [h] queues a step. */
class k_2 {
    @JvmField
    var state = 0
    val steps = ArrayList<Runnable>()

    fun c(): Int = state

    fun h(step: Runnable) {
        steps.add(step)
    }

    companion object {
        private val queue = k_2()

        @JvmStatic
        fun a(): k_2 = queue
    }
}

/** A value named by a property (shrunk name). */
class s_2(@JvmField val name: String)
