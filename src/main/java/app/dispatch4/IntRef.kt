/*
 * A mutable box for one Int, printed with its value and its identity hash in hex.
 */
package app.dispatch4

class IntRef {

    @JvmField
    var element = 0

    override fun toString(): String {
        val value = element
        val hash = hashCode().toString(16)
        return "IntRef(element = " + value + ")@" + hash
    }
}
