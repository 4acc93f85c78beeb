package state

/** A store of values by key. */
class StateStore {
    @JvmField
    val values = HashMap<Any?, Any?>()
}
