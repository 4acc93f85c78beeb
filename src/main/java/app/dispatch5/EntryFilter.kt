package app.dispatch5

/** Keeps a log entry (true) or drops it. */
fun interface EntryFilter : (Any?) -> Any?
