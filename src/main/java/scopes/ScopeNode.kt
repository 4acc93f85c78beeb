package scopes

/** A scope in a tree of scopes. */
class ScopeNode(@JvmField val parent: ScopeNode?) {
    /** True when other is this scope or lies inside it. */
    fun encloses(other: ScopeNode): Boolean {
        var node: ScopeNode? = other
        while (node != null) {
            if (node === this) {
                return true
            }
            node = node.parent
        }
        return false
    }
}
