package Ih

/** A DOM web view's loader (shrunk name): the module [a] it belongs to. */
class j_2(@JvmField val a: moduleapi.ExpoModule)
