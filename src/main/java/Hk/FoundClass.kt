package Hk

/** A class kotlin-reflect found for a request. */
class FoundClass(@JvmField val klass: Class<*>)
