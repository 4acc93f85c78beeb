package locks

/** An object used only as a monitor. */
class SyncLock
