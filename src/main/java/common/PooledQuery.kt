package common

import java.util.TreeMap

/** A SQL query with room for [capacity] arguments, kept in [pool] by capacity for reuse. */
class PooledQuery(val capacity: Int) {
    var query: String? = null
    var argCount: Int = 0

    companion object {
        @JvmField
        val pool = TreeMap<Int, PooledQuery>()
    }
}
