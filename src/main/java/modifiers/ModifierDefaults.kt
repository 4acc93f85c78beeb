package modifiers

/** The empty modifier (Compose's Modifier companion). */
object ModifierDefaults {
    @JvmField val instance: Modifier = androidx.compose.ui.Modifier
    @JvmField val empty: Modifier = androidx.compose.ui.Modifier
}
