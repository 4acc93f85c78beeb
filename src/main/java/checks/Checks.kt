package checks

object Checks {
    /** Throws [AssertionError] with [message] unless [condition] holds. */
    @JvmStatic
    fun assertCondition(condition: Boolean, message: String) {
        if (!condition) throw AssertionError(message)
    }
}
