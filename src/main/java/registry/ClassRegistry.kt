package registry

/** Entries by class. */
class ClassRegistry {
    @JvmField
    val entries = LinkedHashMap<Any?, Any?>()
}
