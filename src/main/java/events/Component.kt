package events

import support.EventDispatcher

/** A component whose events go out through its dispatcher. */
open class Component(@JvmField val dispatcher: EventDispatcher)
