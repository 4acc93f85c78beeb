package app.internal

/** Compose's Composer companion: the marker a slot holds while nothing is remembered in it. */
object ComposerCompanion {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
}
