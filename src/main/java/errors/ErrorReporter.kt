package errors

/** Where the deserializer reports what it could not read. */
class ErrorReporter private constructor() {
    @JvmField
    val reported = ArrayList<String>()

    fun reportIncompleteHierarchy(className: String, unresolved: List<String>) {
        reported.add(className + ": " + unresolved)
    }

    companion object {
        @JvmField
        val DEFAULT = ErrorReporter()
    }
}
