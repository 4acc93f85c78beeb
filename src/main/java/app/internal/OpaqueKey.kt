/*
 * A string wrapper with value equality: two keys are equal, and hash alike, exactly when their
 * strings are equal.
 */
package app.internal

class OpaqueKey(val key: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OpaqueKey) {
            return false
        }

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "OpaqueKey(key=$key)"
    }
}
