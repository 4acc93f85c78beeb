package app.internal

/** Compose runtime calls the shrunk Java restart lambdas make. */
object ComposerOps {
    /** Compose's mutableStateOf. */
    @JvmStatic
    fun <T> stateOf(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /** Compose's updateChangedFlags. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = runtime.ChangedFlags.update(flags)

    /** Updater.set. */
    @JvmStatic
    fun applyValue(value: Any?, setter: Function2<Any?, Any?, Unit>, composer: androidx.compose.runtime.Composer) = runtime.ComposeOps.set(value, setter, composer)
}
