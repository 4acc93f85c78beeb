/*
 * Each renderer runs in its own restart group and draws one Material3 icon button kind. They share
 * the modifier from ButtonRenderers, the enabled flag from props, and colors laid over that kind's
 * own defaults. The content is the view's child views, composed in a new UIComposableScope.
 */
package controls

import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import app.ui.props.UIComposableScope
import buttons.ButtonRenderers
import content.ContentScope
import content.Restartable
import expo.modules.ui.button.ButtonPressedEvent
import expo.modules.ui.button.ButtonProps
import ui.button.ButtonContent

/**
 * Expo UI's four icon buttons (standard, filled, tonal, outlined): the view's children (an icon) in a
 * Material3 icon button; a press sends ButtonPressedEvent through [onClick]. ButtonContent restarts each.
 */
object IconButtonRenderers {
    /**
     * The four group keys differ by one, so each renderer has its own key. On restart, the lambda
     * rebuilds ButtonContent with the same arguments and the restart flags, passing 5 last here;
     * the other renderers pass 6, 7 and 8.
     */
    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun renderStandard(scope: ContentScope, props: ButtonProps, onClick: (ButtonPressedEvent) -> Unit) = Restartable(-1379450035, { c, f -> ButtonContent(scope, props, onClick, f, 5).invoke(c, f) }) {
        IconButton({ onClick(ButtonPressedEvent()) }, ButtonRenderers.modifier(scope, props), props.enabled, colors(props, IconButtonDefaults.iconButtonColors())) {
            // The children get a fresh UIComposableScope here, not the parent's composableScope
            // that scope.Children would pass.
            scope.container.Children(UIComposableScope())
        }
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun renderFilled(scope: ContentScope, props: ButtonProps, onClick: (ButtonPressedEvent) -> Unit) = Restartable(-1379450034, { c, f -> ButtonContent(scope, props, onClick, f, 6).invoke(c, f) }) {
        // The filled, tonal and outlined buttons pass colors by name, while the standard one
        // passes them by position.
        FilledIconButton({ onClick(ButtonPressedEvent()) }, ButtonRenderers.modifier(scope, props), props.enabled, colors = colors(props, IconButtonDefaults.filledIconButtonColors())) {
            scope.container.Children(UIComposableScope())
        }
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun renderTonal(scope: ContentScope, props: ButtonProps, onClick: (ButtonPressedEvent) -> Unit) = Restartable(-1379450033, { c, f -> ButtonContent(scope, props, onClick, f, 7).invoke(c, f) }) {
        FilledTonalIconButton({ onClick(ButtonPressedEvent()) }, ButtonRenderers.modifier(scope, props), props.enabled, colors = colors(props, IconButtonDefaults.filledTonalIconButtonColors())) {
            scope.container.Children(UIComposableScope())
        }
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun renderOutlined(scope: ContentScope, props: ButtonProps, onClick: (ButtonPressedEvent) -> Unit) = Restartable(-1379450032, { c, f -> ButtonContent(scope, props, onClick, f, 8).invoke(c, f) }) {
        OutlinedIconButton({ onClick(ButtonPressedEvent()) }, ButtonRenderers.modifier(scope, props), props.enabled, colors = colors(props, IconButtonDefaults.outlinedIconButtonColors())) {
            scope.container.Children(UIComposableScope())
        }
    }

    /**
     * Copies the kind's defaults with the four props colors in order: container, content, disabled
     * container, disabled content. ButtonRenderers.color converts each one.
     */
    private fun colors(props: ButtonProps, defaults: IconButtonColors): IconButtonColors = props.colors.let {
        defaults.copy(ButtonRenderers.color(it.containerColor), ButtonRenderers.color(it.contentColor), ButtonRenderers.color(it.disabledContainerColor), ButtonRenderers.color(it.disabledContentColor))
    }
}
