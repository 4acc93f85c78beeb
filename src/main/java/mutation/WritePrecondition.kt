package mutation

/** What must hold for a write to apply; NONE applies it always. */
class WritePrecondition {
    companion object {
        @JvmField
        val NONE: WritePrecondition = WritePrecondition()
    }
}
