package b0

import kotlinx.coroutines.Job

/** A node running a job of its own (shrunk name): [u] is that job while it runs. */
class JobNode {
    @JvmField var u: Job? = null
}
