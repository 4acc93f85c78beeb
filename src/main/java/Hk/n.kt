package Hk

/** A class kotlin-reflect found for a request (shrunk name). */
class n(@JvmField val klass: Class<*>)
