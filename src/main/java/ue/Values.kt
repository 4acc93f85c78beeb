package ue

import com.google.protobuf.NullValue

/** A Firestore value (shrunk name of its protobuf message): a map, an array, null or a plain value. */
class Value private constructor(@JvmField val map: MapValue?, @JvmField val array: ArrayValue?, @JvmField val plain: Any?) {
    /** Whether this is a map value. */
    fun E(): Boolean = map != null

    /** Builds a value: [m] / [l] a map, [c] an array, [n] null. */
    class Builder {
        private var map: MapValue? = null
        private var array: ArrayValue? = null

        fun m(value: MapValue) = apply { map = value }

        fun l(builder: MapValue.Builder) = apply { map = builder.build() }

        fun c(builder: ArrayValue.Builder) = apply { array = builder.build() }

        fun n(value: NullValue) = apply { map = null; array = null }

        fun build(): Any = Value(map, array, null)
    }

    companion object {
        @JvmStatic
        fun G() = Builder()

        /** A value holding [plain] as it is. */
        @JvmStatic
        fun of(plain: Any?) = Value(null, null, plain)
    }
}

/** A map value (shrunk name). */
class MapValue(@JvmField val fields: Map<String, Value>) {
    /** Builds a map value: [c] puts a field. */
    class Builder {
        private val fields = LinkedHashMap<String, Value>()

        fun c(key: String, value: Value) = apply { fields[key] = value }

        fun build() = MapValue(LinkedHashMap(fields))
    }

    companion object {
        @JvmStatic
        fun c() = MapValue(emptyMap())

        @JvmStatic
        fun f() = Builder()
    }
}

/** An array value (shrunk name). */
class ArrayValue(@JvmField val values: List<Value>) {
    /** Builds an array value: [c] adds an element. */
    class Builder {
        private val values = ArrayList<Value>()

        fun c(value: Value) = apply { values.add(value) }

        fun build() = ArrayValue(ArrayList(values))
    }

    companion object {
        @JvmStatic
        fun g() = Builder()
    }
}
