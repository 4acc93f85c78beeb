package app.ui2

/** A state holder for the ad player: its owner [payload], coroutine [scope], current [state] and dispatched actions; also an animated image's decode result (images.DecodedAnimation), its image in [payload]. */
class StateHolder {
    @JvmField var payload: Any? = null
    @JvmField var scope: Any? = null
    @JvmField var state: Any? = null
    @JvmField var result: StateHolder? = null
    @JvmField val actions = ArrayList<Any?>()

    fun dispatch(action: Any?) {
        actions.add(action)
    }
}
