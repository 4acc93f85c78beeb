package j4

import expo.modules.updates.db.UpdatesDatabase

/** The updates database helpers the merged updates bodies call (shrunk name); startup.ControllerBinder does this work on the running path. */
object e_2 {
    /** Stores one extra param ([key], [value]) for [configuration]'s scope. */
    @JvmStatic
    fun K(database: UpdatesDatabase, configuration: Any?, key: String, value: String) {}
}
