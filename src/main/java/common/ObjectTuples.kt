package common

class ObjectPair(@JvmField val first: Any?, @JvmField val second: Any?)

/** The file cache whose directory LazyValueSupplier kind 16 makes (one class: app.common.FileCache). */
typealias ObjectTriple = app.common.FileCache
