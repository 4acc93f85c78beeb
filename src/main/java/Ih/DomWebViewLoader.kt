package Ih

/** A DOM web view's loader: the module [a] it belongs to. */
class DomWebViewLoader(@JvmField val a: moduleapi.ExpoModule)
