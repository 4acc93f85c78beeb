package navigation

import app.core.SessionHolder

/**
 * A predictive back callback: active while a back gesture runs, finished once it has ended; session is
 * the running back handler.
 */
class Thunk(@JvmField var enabled: Boolean) {
    @JvmField
    var active: Boolean = false

    @JvmField
    var finished: Boolean = false

    @JvmField
    var session: SessionHolder? = null

    fun notifyChanged(enabled: Boolean) {
        this.enabled = enabled
    }
}
