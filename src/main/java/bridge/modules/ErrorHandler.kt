package bridge.modules

/** Handles a native module's errors for its owner. */
class ErrorHandler(@JvmField val owner: Any?)
