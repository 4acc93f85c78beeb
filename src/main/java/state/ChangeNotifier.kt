/*
 * Keeps callbacks in a copy-on-write list, so one can be added while others are being iterated.
 */
package state

/** Tells its registered callbacks of changes. */
class ChangeNotifier {
    class Callbacks {
        @JvmField
        val registered = java.util.concurrent.CopyOnWriteArrayList<Function1<*, *>>()

        fun register(callback: Function1<*, *>) {
            registered.add(callback)
        }
    }

    @JvmField
    val callbacks = Callbacks()
}
