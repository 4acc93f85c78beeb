package modalevents

/** A modal's close request goes to JS: the dispatcher, the view's context and the view. */
class CloseRequestHandler(@JvmField val eventDispatcher: Any?, @JvmField val context: Any?, @JvmField val hostView: Any?)
