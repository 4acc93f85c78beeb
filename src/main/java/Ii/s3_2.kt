package Ii

/** The owner type of nested records (shrunk name): none. */
object s3_2 {
    @JvmField
    val a: Any? = null
}
