package app.common

/** Holds two values. */
open class ValueHolder(@JvmField var first: Any?, @JvmField var second: Any?)
