package app.progress

/** A point of playback progress a [app.ads.ProgressEvent] waits for. */
abstract class ProgressTarget {
    companion object {
        private val holders = java.util.WeakHashMap<android.view.View, ListenerHolder>()

        /** The release listeners registered on [view]. */
        @JvmStatic
        fun listenerHolder(view: android.view.View): ListenerHolder = synchronized(holders) { holders.getOrPut(view) { ListenerHolder() } }
    }
}

/** A view's release listeners. */
class ListenerHolder {
    @JvmField val listeners = ArrayList<app.ui.ReleaseListener>()
}
