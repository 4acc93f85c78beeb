package Gk

/** A compiled Kotlin class as kotlin-reflect reads it (shrunk name); no job makes one yet. */
class b_2(@JvmField val klass: Class<*>)
