package com.facebook.react.uimanager

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.ui.props.DividerContent
import app.ui.props.ModifierRegistry
import com.bumptech.glide.e_2
import content.ContentScope
import expo.modules.ui.DividerProps

/** Precondition checks of the shrunk build (a Firestore Preconditions copy under React Native's package); a and f are Expo UI's horizontal and vertical dividers (DividerContent restarts them). */
open class A_2 {
  companion object {
    @JvmStatic
    fun <T> m(reference: T?, errorMessage: Any?): T {
        if (reference == null) {
            throw NullPointerException(errorMessage.toString())
        }
        return reference
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun a(scope: ContentScope, props: DividerProps) = Restartable(scope, props, 0) {
        HorizontalDivider(
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            props.thickness?.dp ?: DividerDefaults.Thickness,
            e_2.x(props.color) ?: DividerDefaults.color,
        )
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun f(scope: ContentScope, props: DividerProps) = Restartable(scope, props, 1) {
        VerticalDivider(
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            props.thickness?.dp ?: DividerDefaults.Thickness,
            e_2.x(props.color) ?: DividerDefaults.color,
        )
    }

    @Composable
    private inline fun Restartable(scope: ContentScope, props: DividerProps, kind: Int, content: @Composable () -> Unit) {
        val composer = currentComposer.startRestartGroup(-1532398830 + kind)
        content()
        composer.endRestartGroup()?.updateScope { c, changed -> DividerContent(scope, props, 0, kind).invoke(c, changed) }
    }
  }
}
