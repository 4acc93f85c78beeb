package app.internal

/** What a composer's rememberedValue gives while nothing is remembered. */
object ComposerCompanion {
    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}
