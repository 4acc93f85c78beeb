package common

class ObjectPair(@JvmField val first: Any?, @JvmField val second: Any?)

class ObjectTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)
