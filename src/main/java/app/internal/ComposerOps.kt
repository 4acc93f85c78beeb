package app.internal

/** Compose runtime calls the shrunk Java restart lambdas make. */
object ComposerOps {
    /** Compose's updateChangedFlags. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = runtime.ChangedFlags.update(flags)
}
