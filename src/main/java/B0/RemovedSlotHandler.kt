package B0

/** What a composition's removed slots are handed to: [e] records deactivations, [k] forgets a value. */
@Suppress("ClassName")
abstract class RemovedSlotHandler(@JvmField val e: Any?) {
    abstract fun k(value: Any?)
}
