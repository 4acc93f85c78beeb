package app.handlers

/** Holds the callback a drag reports to. */
class CallbackHolder(@JvmField var callback: Any?)
