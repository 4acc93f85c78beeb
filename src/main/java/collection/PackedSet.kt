package collection

/**
 * A hash set laid out in groups of 8 slots: [metadata] holds one byte per slot (below 0x80 when the
 * slot is taken), [elements] the values.
 */
class PackedSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)
