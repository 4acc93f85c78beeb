package app.common

import app.jobs.Token

/** A result handed to subscribers (SwitchRunnable 23). */
open class CommonResult(@JvmField val value: Any?)

/** Handles a token with a message code (SwitchRunnable 25). */
fun interface Dispatcher {
    fun dispatch(token: Token, what: Int)
}
