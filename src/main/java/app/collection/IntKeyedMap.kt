package app.collection

/**
 * A map from int keys, open addressing: slot i's key and value are in [keys] and [values], its
 * state in byte i of [metadata] (eight a word, one word more than the slots need): under 128 a
 * full slot, 0x80 an empty one.
 */
open class IntKeyedMap(capacity: Int) {
    @JvmField
    var metadata: LongArray = LongArray(0)

    @JvmField
    var keys: IntArray = IntArray(0)

    @JvmField
    var values: Array<Any?> = arrayOf()

    var size: Int = 0
        protected set

    init {
        allocate(capacity)
    }

    protected fun allocate(capacity: Int) {
        // Capacities are 2^n - 1, at least 7; the last word's eighth place is past the last slot.
        var slots = 7
        while (slots < capacity + capacity / 7) slots = slots * 2 + 1
        metadata = LongArray(((slots + 15) and 7.inv()) shr 3) { EMPTY_WORD }
        keys = IntArray(slots)
        values = arrayOfNulls(slots)
        size = 0
    }

    protected fun slotState(index: Int): Int = ((metadata[index shr 3] ushr ((index and 7) shl 3)) and 0xffL).toInt()

    protected fun setSlotState(index: Int, state: Int) {
        val shift = (index and 7) shl 3
        val word = index shr 3
        metadata[word] = (metadata[word] and (0xffL shl shift).inv()) or (state.toLong() shl shift)
    }

    /** The slot of [key], or -1. */
    protected fun findSlot(key: Int): Int {
        val slots = keys.size
        var index = (key * -0x61c88647 ushr 7) % slots
        repeat(slots) {
            val state = slotState(index)
            if (state == EMPTY) return -1
            if (keys[index] == key) return index
            index = (index + 1) % slots
        }
        return -1
    }

    fun containsKey(key: Int): Boolean = findSlot(key) >= 0

    operator fun get(key: Int): Any? = findSlot(key).let { if (it < 0) null else values[it] }

    companion object {
        const val EMPTY = 0x80
        const val EMPTY_WORD = -0x7f7f7f7f7f7f7f80L
    }
}

/** An [IntKeyedMap] that takes entries, growing as it fills. */
class MutableIntKeyedMap(capacity: Int) : IntKeyedMap(capacity) {
    operator fun set(key: Int, value: Any?) {
        val found = findSlot(key)
        if (found >= 0) {
            values[found] = value
            return
        }
        if ((size + 1) * 8 > keys.size * 7) {
            val oldKeys = keys
            val oldValues = values
            val oldStates = IntArray(oldKeys.size) { slotState(it) }
            allocate(oldKeys.size + 1)
            for (i in oldKeys.indices) if (oldStates[i] < EMPTY) set(oldKeys[i], oldValues[i])
        }
        val slots = keys.size
        var index = (key * -0x61c88647 ushr 7) % slots
        while (slotState(index) != EMPTY) index = (index + 1) % slots
        keys[index] = key
        values[index] = value
        setSlotState(index, key and 0x7f)
        size++
    }
}
