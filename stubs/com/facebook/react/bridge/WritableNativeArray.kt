// Stand-in for React Native's com.facebook.react.bridge.WritableNativeArray, what
// Arguments.createArray returns; items kept in a plain ArrayList. Part of the React Native
// stand-in, see README.
package com.facebook.react.bridge

/**
 * pushArray and pushMap in this stub accept any ReadableArray or ReadableMap, while React Native's
 * class rejects any that is not a WritableNativeArray or WritableNativeMap.
 */
class WritableNativeArray : WritableArray {
    /** Items are null, Boolean, Number, String, ReadableMap or ReadableArray. */
    private val items = ArrayList<Any?>()

    override fun size(): Int = items.size

    override fun isNull(index: Int): Boolean = items[index] == null

    override fun getType(index: Int): ReadableType = ReadableType.of(items[index])

    override fun getBoolean(index: Int): Boolean = items[index] as Boolean

    override fun getDouble(index: Int): Double = (items[index] as Number).toDouble()

    override fun getInt(index: Int): Int = (items[index] as Number).toInt()

    override fun getLong(index: Int): Long = (items[index] as Number).toLong()

    override fun getString(index: Int): String? = items[index] as String?

    override fun getArray(index: Int): ReadableArray? = items[index] as ReadableArray?

    override fun getMap(index: Int): ReadableMap? = items[index] as ReadableMap?

    override fun toArrayList(): ArrayList<Any?> = items.mapTo(ArrayList()) { Arguments.toPlain(it) }

    override fun pushNull() {
        items.add(null)
    }

    override fun pushBoolean(value: Boolean) {
        items.add(value)
    }

    override fun pushDouble(value: Double) {
        items.add(value)
    }

    override fun pushInt(value: Int) {
        items.add(value)
    }

    override fun pushLong(value: Long) {
        items.add(value)
    }

    override fun pushString(value: String?) {
        items.add(value)
    }

    override fun pushArray(array: ReadableArray?) {
        items.add(array)
    }

    override fun pushMap(map: ReadableMap?) {
        items.add(map)
    }

    override fun equals(other: Any?): Boolean = other is WritableNativeArray && other.items == items

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = items.toString()
}
