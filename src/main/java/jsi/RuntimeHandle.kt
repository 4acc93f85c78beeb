package jsi

/** A JS runtime's native pointer. */
class RuntimeHandle(@JvmField val pointer: Long)
