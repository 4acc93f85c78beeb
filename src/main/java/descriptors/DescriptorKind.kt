package descriptors

/** What kind of class a declaration is. */
enum class DescriptorKind {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT,
}

/** Where a declaration came from; NONE for one read from metadata. */
class ComparatorKey private constructor(private val label: String) {
    override fun toString(): String = label

    companion object {
        @JvmField
        val NONE = ComparatorKey("NO_SOURCE")
    }
}
