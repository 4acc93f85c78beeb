package rpc

/** A call's headers (gRPC's Metadata): values by key, in the order they were put. */
class AuthTokenBuilder {
    private val entries = ArrayList<Pair<String, String>>()

    fun put(key: String, value: String) {
        entries.add(key to value)
    }

    /** Adds every header of [other] after the ones here. */
    fun merge(other: AuthTokenBuilder) {
        entries.addAll(other.entries)
    }

    fun get(key: String): String? = entries.lastOrNull { it.first == key }?.second
}
