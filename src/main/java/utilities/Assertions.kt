/*
 * hardAssert throws an AssertionError carrying the message whenever the condition is false.
 */
package utilities

/** Internal consistency checks. */
object Assertions {
    @JvmStatic
    fun hardAssert(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed: $message")
    }
}
