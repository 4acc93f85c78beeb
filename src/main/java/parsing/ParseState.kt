package parsing

/** The state of parsing user data: where it comes from and the field transforms found. */
class ParseState(@JvmField val dataSource: Any?) {
    @JvmField
    val transforms: ArrayList<Any?> = ArrayList()
}
