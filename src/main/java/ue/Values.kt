package ue

import com.google.protobuf.NullValue

/** A Firestore value (shrunk name of its protobuf message): a map, an array, null or a plain value. */
class X1_2 private constructor(@JvmField val map: y0_2?, @JvmField val array: g_2?, @JvmField val plain: Any?) {
    /** Whether this is a map value. */
    fun E(): Boolean = map != null

    /** Builds a value: [m] / [l] a map, [c] an array, [n] null. */
    class Builder {
        private var map: y0_2? = null
        private var array: g_2? = null

        fun m(value: y0_2) = apply { map = value }

        fun l(builder: y0_2.Builder) = apply { map = builder.build() }

        fun c(builder: g_2.Builder) = apply { array = builder.build() }

        fun n(value: NullValue) = apply { map = null; array = null }

        fun build(): Any = X1_2(map, array, null)
    }

    companion object {
        @JvmStatic
        fun G() = Builder()

        /** A value holding [plain] as it is. */
        @JvmStatic
        fun of(plain: Any?) = X1_2(null, null, plain)
    }
}

/** A map value (shrunk name). */
class y0_2(@JvmField val fields: Map<String, X1_2>) {
    /** Builds a map value: [c] puts a field. */
    class Builder {
        private val fields = LinkedHashMap<String, X1_2>()

        fun c(key: String, value: X1_2) = apply { fields[key] = value }

        fun build() = y0_2(LinkedHashMap(fields))
    }

    companion object {
        @JvmStatic
        fun c() = y0_2(emptyMap())

        @JvmStatic
        fun f() = Builder()
    }
}

/** An array value (shrunk name). */
class g_2(@JvmField val values: List<X1_2>) {
    /** Builds an array value: [c] adds an element. */
    class Builder {
        private val values = ArrayList<X1_2>()

        fun c(value: X1_2) = apply { values.add(value) }

        fun build() = g_2(ArrayList(values))
    }

    companion object {
        @JvmStatic
        fun g() = Builder()
    }
}
