package Gk

/** A compiled Kotlin class as kotlin-reflect reads it; no job makes one yet. */
class KotlinJvmBinaryClass(@JvmField val klass: Class<*>)
