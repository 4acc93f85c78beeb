package spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import app.ui.props.ModifierRegistry
import content.ContentScope
import expo.modules.ui.SpacerProps

/** Expo UI's Spacer: an empty box sized by its modifiers. */
object SpacerUtils {
    @Composable
    @JvmStatic
    fun SpacerContent(scope: ContentScope, props: SpacerProps) {
        Spacer(ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope))
    }
}
