package events

import holders.TargetRef

/** Publishes to one active subscriber at a time, on behalf of its target. */
open class Publisher {
    @JvmField
    var activeSubscriber: Subscriber? = null

    @JvmField
    var target: TargetRef? = null
}
