package nd

/** The database client's assertions (shrunk name). */
object HardAssert {
    @JvmStatic
    fun b(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed: $message")
    }
}
