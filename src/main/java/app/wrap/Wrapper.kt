package app.wrap

/** A value the default branch of an expression function hands on unchanged (nothing reads it). */
class Wrapper(@JvmField val value: Any?)
