package app.store

/** The keys of session [key], written by [writer] (an app.crashdata.SessionWriter; SwitchRunnable 21). */
class StateStore(@JvmField val writer: Any?, @JvmField val key: Any?)
