package tree

import snapshot.ChildKey

/** A node of a sparse tree: a value and children by key. */
class TreeNode {
    @JvmField
    var value: Any? = null

    @JvmField
    val children: MutableMap<ChildKey?, TreeNode?> = HashMap()

    /** The node and its children, one per line, each level indented by [prefix]. */
    fun describe(prefix: String): String {
        val builder = StringBuilder(prefix).append("value: ").append(value).append('\n')
        for ((key, child) in children) {
            builder.append(prefix).append(key).append(":\n").append(child?.describe(prefix + "\t")).append('\n')
        }
        return builder.toString()
    }
}

object Checks {
    @JvmStatic
    fun check(condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed")
    }
}
