/*
 * Draws Expo UI's five Material3 text-button styles from one ButtonProps record. Each renderer
 * wraps its button in Restartable, giving ButtonContent the same scope, props and callback plus
 * its own index (0 to 4, in this object's order) so a recomposition can redraw it. All five share
 * the same helpers: modifier applies the JS modifier list, shape and colors fall back to the
 * style's defaults, and padding merges JS sides over a default. The view's children become the
 * button's content.
 */
package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.shared.util.AppUtils
import app.ui.props.ModifierRegistry
import app.ui.props.UIComposableScope
import com.bumptech.glide.e_2
import content.ContentScope
import content.Restartable
import expo.modules.ui.button.ButtonPressedEvent
import expo.modules.ui.button.ButtonProps
import ui.button.ButtonContent

/**
 * Expo UI's five text buttons (filled, outlined, tonal, text, elevated): a Material3 button from the
 * props record whose content is the view's children; a press sends ButtonPressedEvent through
 * [onClick]. ButtonContent restarts each.
 */
object ButtonRenderers {
    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun renderFilled(scope: ContentScope, props: ButtonProps, onClick: (ButtonPressedEvent) -> Unit) = Restartable(-1379450040, { c, f -> ButtonContent(scope, props, onClick, f, 0).invoke(c, f) }) {
        // Every press builds a fresh ButtonPressedEvent and hands it to onClick.
        Button({ onClick(ButtonPressedEvent()) }, modifier(scope, props), props.enabled, shape(props, ButtonDefaults.shape), colors = colors(props, ButtonDefaults.buttonColors()), contentPadding = padding(props)) {
            // The button's content lambda runs in a RowScope, so it is passed on as rowScope and
            // children can use row-only modifiers.
            scope.container.Children(UIComposableScope(rowScope = this))
        }
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun renderOutlined(scope: ContentScope, props: ButtonProps, onClick: (ButtonPressedEvent) -> Unit) = Restartable(-1379450039, { c, f -> ButtonContent(scope, props, onClick, f, 1).invoke(c, f) }) {
        // Only the default shape and colors differ from the filled button; padding still uses
        // ButtonDefaults.ContentPadding.
        OutlinedButton({ onClick(ButtonPressedEvent()) }, modifier(scope, props), props.enabled, shape(props, ButtonDefaults.outlinedShape), colors = colors(props, ButtonDefaults.outlinedButtonColors()), contentPadding = padding(props)) {
            scope.container.Children(UIComposableScope(rowScope = this))
        }
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun renderTonal(scope: ContentScope, props: ButtonProps, onClick: (ButtonPressedEvent) -> Unit) = Restartable(-1379450038, { c, f -> ButtonContent(scope, props, onClick, f, 2).invoke(c, f) }) {
        FilledTonalButton({ onClick(ButtonPressedEvent()) }, modifier(scope, props), props.enabled, shape(props, ButtonDefaults.filledTonalShape), colors = colors(props, ButtonDefaults.filledTonalButtonColors()), contentPadding = padding(props)) {
            scope.container.Children(UIComposableScope(rowScope = this))
        }
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun renderText(scope: ContentScope, props: ButtonProps, onClick: (ButtonPressedEvent) -> Unit) = Restartable(-1379450037, { c, f -> ButtonContent(scope, props, onClick, f, 3).invoke(c, f) }) {
        // Text buttons alone use the tighter TextButtonContentPadding as their fallback, so any
        // side JS leaves out keeps that smaller inset.
        TextButton({ onClick(ButtonPressedEvent()) }, modifier(scope, props), props.enabled, shape(props, ButtonDefaults.textShape), colors = colors(props, ButtonDefaults.textButtonColors()), contentPadding = padding(props, ButtonDefaults.TextButtonContentPadding)) {
            scope.container.Children(UIComposableScope(rowScope = this))
        }
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun renderElevated(scope: ContentScope, props: ButtonProps, onClick: (ButtonPressedEvent) -> Unit) = Restartable(-1379450036, { c, f -> ButtonContent(scope, props, onClick, f, 4).invoke(c, f) }) {
        ElevatedButton({ onClick(ButtonPressedEvent()) }, modifier(scope, props), props.enabled, shape(props, ButtonDefaults.elevatedShape), colors = colors(props, ButtonDefaults.elevatedButtonColors()), contentPadding = padding(props)) {
            scope.container.Children(UIComposableScope(rowScope = this))
        }
    }

    /**
     * Runs the props' modifier list through the registry against this scope, with no starting
     * modifier.
     */
    @Composable
    internal fun modifier(scope: ContentScope, props: ButtonProps): Modifier =
        ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope)

    /** The style's colors with those JS gave in their place. */
    internal fun colors(props: ButtonProps, defaults: ButtonColors): ButtonColors = props.colors.let {
        // Each of the four slots is filled separately, so JS can override one color and leave the
        // rest to the style.
        defaults.copy(color(it.containerColor), color(it.contentColor), color(it.disabledContainerColor), color(it.disabledContentColor))
    }

    /** The shape JS gave (AppUtils draws it), else the style's. */
    private fun shape(props: ButtonProps, default: Shape): Shape = AppUtils.wrapShape(props.shape) ?: default

    /**
     * A color that converts to nothing becomes Color.Unspecified, which ButtonColors.copy treats
     * as "keep the default's color" for that slot.
     */
    internal fun color(color: android.graphics.Color?): Color = e_2.x(color) ?: Color.Unspecified

    /** The padding JS gave (each side it left out keeps the default's). */
    private fun padding(props: ButtonProps, default: PaddingValues = ButtonDefaults.ContentPadding): PaddingValues {
        // With no padding object at all, the style's default is returned unchanged.
        val p = props.contentPadding ?: return default
        // Start and end come from the default's left and right in left-to-right layout. For
        // example, JS padding {top: 4} gives top 4.dp, and the other three sides come from the
        // default.
        return PaddingValues(
            start = p.start?.dp ?: default.calculateLeftPadding(androidx.compose.ui.unit.LayoutDirection.Ltr),
            top = p.top?.dp ?: default.calculateTopPadding(),
            end = p.end?.dp ?: default.calculateRightPadding(androidx.compose.ui.unit.LayoutDirection.Ltr),
            bottom = p.bottom?.dp ?: default.calculateBottomPadding(),
        )
    }
}
