package tracking

import java.util.concurrent.atomic.AtomicInteger

/** How many are active now. */
class ActiveCounter(@JvmField val count: AtomicInteger)
