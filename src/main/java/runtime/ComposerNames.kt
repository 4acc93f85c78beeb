package runtime

/** Compose's composer, its empty slot marker and the helpers the shrunk lambdas call. */
typealias Composer = androidx.compose.runtime.Composer

object ComposerDefaults {
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
}

object ComposerHelpers {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ChangedFlags.update(flags)

    /** Updater.set. */
    @JvmStatic
    fun applyValue(value: Any?, setter: Function2<Any?, Any?, Unit>, composer: Composer) = ComposeOps.set(value, setter, composer)
}
