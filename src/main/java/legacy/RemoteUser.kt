package legacy

/** A remote controller: its package, pid and uid. */
data class RemoteUser(val packageName: String, val pid: Int, val uid: Int)
