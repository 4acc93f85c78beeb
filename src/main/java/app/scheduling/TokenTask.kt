package app.scheduling

/** Hands its token to [handler] (an app.common.Dispatcher) with code 3 (SwitchRunnable 25). */
class TokenTask(@JvmField val handler: Any?)
