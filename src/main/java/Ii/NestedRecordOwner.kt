package Ii

/** The owner type of nested records: none. */
object NestedRecordOwner {
    @JvmField
    val a: Any? = null
}
