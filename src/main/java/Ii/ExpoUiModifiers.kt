/*
 * Builds a Compose Modifier from Expo UI's list of modifier maps by running the registry's
 * composable helper through a composer that the caller passes in explicitly.
 */
package Ii

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose.ComposableScope
import app.ui.props.ModifierRegistry
import content.ContentScope

/** Expo UI's modifiers as the shrunk composables ask for them (composer and flags last). */
object ExpoUiModifiers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(modifiers: List<Map<String, Any?>>?, appContext: Any?, composableScope: ComposableScope?, scope: ContentScope?, composer: Composer, changed: Int): Modifier {
        val modifier: @Composable () -> Modifier = { ModifierRegistry.applyModifiers(modifiers, appContext, composableScope, scope) }
        // Casting the composable lambda to a two-argument function calls it directly with the
        // given composer, passing 1 as its flags; the caller's changed value is not used.
        return (modifier as (Composer, Int) -> Modifier)(composer, 1)
    }
}
