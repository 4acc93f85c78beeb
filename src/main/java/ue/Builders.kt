package ue

/** Firestore message builders (shrunk names) that take named values: each keeps the fields put in it, in order. */
class a1_2 {
    @JvmField val fields = LinkedHashMap<String, Value>()

    fun a(key: String, value: Value) {
        fields[key] = value
    }
}

class l0_2 {
    @JvmField val fields = LinkedHashMap<String, Value>()

    fun c(key: String, value: Value) {
        fields[key] = value
    }
}

class B0_2 {
    @JvmField val fields = LinkedHashMap<String, Value>()

    fun c(key: String, value: Value) {
        fields[key] = value
    }
}
