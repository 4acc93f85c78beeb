package app.logs

/** Where a value is cached: a store and the key it goes under. */
class CacheScope(@JvmField val store: Store) {
    interface Store {
        val key: String

        suspend fun write(key: String, value: Long, version: Int)
    }
}
