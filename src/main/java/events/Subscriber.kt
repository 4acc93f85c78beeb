package events

/** A subscription to a publisher. */
open class Subscriber(@JvmField val owner: Publisher)
