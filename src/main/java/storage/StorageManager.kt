package storage

/** Makes the memoized functions the deserializer caches its results in. */
class StorageManager {
    fun createMemoizedFunction(compute: (Any?) -> Any?): MemoizedFunction = MemoizedFunction(compute)
}
