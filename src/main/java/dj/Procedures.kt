package dj

import java.lang.ref.WeakReference

/** The updates procedure that recreates the React context (shrunk name): the activity [d]. */
class RecreateReactContextProcedure(@JvmField val d: WeakReference<*>?)

/** The relaunch procedure (shrunk name): the activity [d] and the reload screen's state [n]. */
class RelaunchProcedure(@JvmField val d: WeakReference<*>?, @JvmField val n: Relaunch?)

/**
 * A reload screen while the app relaunches: its configuration [a] (null: the default), the
 * overlay shown [b], whether it is shown [c], and the marker listener [e] that hides it.
 */
class Relaunch(@JvmField val a: hh.SplashSettings?, @JvmField val e: com.facebook.react.bridge.ReactMarker.MarkerListener) {
    @JvmField
    var b: WeakReference<*>? = null

    @JvmField
    var c = false
}
