package D2

/** The load queue: [c] its state (1: loaded), [h] queues a step. */
class LoadQueue {
    @JvmField
    var state = 0
    val steps = ArrayList<Runnable>()

    fun c(): Int = state

    fun h(step: Runnable) {
        steps.add(step)
    }

    companion object {
        private val queue = LoadQueue()

        @JvmStatic
        fun a(): LoadQueue = queue
    }
}

/** A value named by a property. */
class NamedValue(@JvmField val name: String)
