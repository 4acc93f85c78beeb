package Ri

/** An updates controller's state as the merged updates bodies read it (shrunk name): its configuration [b] and database holder [i]. */
class UpdatesControllerState(@JvmField val b: Any?, @JvmField val i: DatabaseHolder) {
    /** Holds the updates database as [d]. */
    class DatabaseHolder(@JvmField val d: Any?)
}
