package handlers

/** Holds the handler a review flow's result comes back on. */
class HandlerHolder(@JvmField val handler: Any?)
