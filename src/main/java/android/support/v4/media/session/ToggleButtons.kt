/*
 * Draws Expo UI's four Material 3 icon toggle buttons from ToggleButtonProps: g standard, d
 * filled, c tonal, f outlined. Each body runs inside Restartable with its own key and a lambda
 * that builds a ToggleButtonContent of the same inputs with kind 0 to 3 and invokes it. The
 * scope's children are the icon, and onCheckedChange gets the new checked value.
 */
package android.support.v4.media.session

import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.FilledTonalIconToggleButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.OutlinedIconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.graphics.Color
import app.ui.props.ModifierRegistry
import app.ui.props.ToggleButtonContent
import com.bumptech.glide.e_2
import content.ContentScope
import content.Restartable
import expo.modules.ui.ToggleButtonProps

/**
 * Expo UI's toggle buttons (ToggleButtonContent's kinds): g the standard icon toggle button, d the
 * filled, c the tonal and f the outlined one. The children are the icon; a toggle reports the new
 * checked value through [onCheckedChange].
 */
object ToggleButtons {
    /**
     * Standard variant, kind 0. IconToggleButton takes colors as its fifth positional parameter,
     * so the argument needs no name here.
     */
    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun g(scope: ContentScope, props: ToggleButtonProps, onCheckedChange: (Boolean) -> Unit) = Restartable(-913577720, { c, f -> ToggleButtonContent(scope, props, onCheckedChange, f, 0).invoke(c, f) }) {
        // The six color slots are passed by position, so their order (container, content, disabled
        // container, disabled content, checked container, checked content) must match the colors
        // function's parameter list.
        val k = props.colors
        IconToggleButton(
            props.checked, onCheckedChange, ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope), props.enabled,
            IconButtonDefaults.iconToggleButtonColors(c(k.containerColor), c(k.contentColor), c(k.disabledContainerColor), c(k.disabledContentColor), c(k.checkedContainerColor), c(k.checkedContentColor)),
        ) { scope.Children() }
    }

    /**
     * Filled variant, kind 1. Colors is passed by name because the filled button's parameters
     * after enabled begin with a shape.
     */
    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun d(scope: ContentScope, props: ToggleButtonProps, onCheckedChange: (Boolean) -> Unit) = Restartable(-913577719, { c, f -> ToggleButtonContent(scope, props, onCheckedChange, f, 1).invoke(c, f) }) {
        val k = props.colors
        FilledIconToggleButton(
            props.checked, onCheckedChange, ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope), props.enabled,
            colors = IconButtonDefaults.filledIconToggleButtonColors(c(k.containerColor), c(k.contentColor), c(k.disabledContainerColor), c(k.disabledContentColor), c(k.checkedContainerColor), c(k.checkedContentColor)),
        ) { scope.Children() }
    }

    /**
     * Tonal variant, kind 2, with the same named colors argument as d.
     */
    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun c(scope: ContentScope, props: ToggleButtonProps, onCheckedChange: (Boolean) -> Unit) = Restartable(-913577718, { c, f -> ToggleButtonContent(scope, props, onCheckedChange, f, 2).invoke(c, f) }) {
        val k = props.colors
        FilledTonalIconToggleButton(
            props.checked, onCheckedChange, ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope), props.enabled,
            colors = IconButtonDefaults.filledTonalIconToggleButtonColors(c(k.containerColor), c(k.contentColor), c(k.disabledContainerColor), c(k.disabledContentColor), c(k.checkedContainerColor), c(k.checkedContentColor)),
        ) { scope.Children() }
    }

    /**
     * Outlined variant, kind 3. Only the colors factory and the button differ from c.
     */
    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun f(scope: ContentScope, props: ToggleButtonProps, onCheckedChange: (Boolean) -> Unit) = Restartable(-913577717, { c, f -> ToggleButtonContent(scope, props, onCheckedChange, f, 3).invoke(c, f) }) {
        val k = props.colors
        OutlinedIconToggleButton(
            props.checked, onCheckedChange, ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope), props.enabled,
            colors = IconButtonDefaults.outlinedIconToggleButtonColors(c(k.containerColor), c(k.contentColor), c(k.disabledContainerColor), c(k.disabledContentColor), c(k.checkedContainerColor), c(k.checkedContentColor)),
        ) { scope.Children() }
    }

    /**
     * Maps a platform color through e_2.x. A null result becomes Color.Unspecified, which
     * Material's colors functions treat as an unset slot and fill from their defaults.
     */
    private fun c(color: android.graphics.Color?): Color = e_2.x(color) ?: Color.Unspecified
}
