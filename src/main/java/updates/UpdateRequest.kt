package updates

import holder.ValueHolder

/** A request to apply the value its [config] holds. */
class UpdateRequest(@JvmField val config: ValueHolder)

/** What an update request applies to: it keeps the value applied last. */
class UpdateTarget {
    @JvmField var value: Any? = null

    companion object {
        @JvmStatic
        fun apply(target: UpdateTarget, value: Any?) {
            target.value = value
        }
    }
}
