/*
 * Renders Expo UI's surface view as a Material3 Surface around the view's child views.
 * surfaceContent takes untyped callbacks from its caller, casts them to their typed forms and
 * hands everything to Content. Content resolves the modifier, colours and border from the props,
 * then picks one of three Surface overloads.
 */
package app.ui.surface

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.props.ModifierRegistry
import com.bumptech.glide.e_2
import content.ContentScope
import content.compose
import expo.modules.ui.SurfaceProps

/** Expo UI's surface body, as ComposeContentAdapter calls it (composer and flags last). */
object SurfaceViews {
    /**
     * Material3's Surface over the view's child views: a toggle sending [onCheckedChange] when
     * props.checked is set, else clickable sending [onClick] when props.clickable, else plain.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun surfaceContent(scope: ContentScope, props: SurfaceProps, onClick: Function0<*>, onCheckedChange: Function1<*, *>, composer: Composer, changed: Int) =
        composer.compose { Content(scope, props, onClick as () -> Unit, onCheckedChange as (Boolean) -> Unit) }

    @Composable
    private fun Content(scope: ContentScope, props: SurfaceProps, onClick: () -> Unit, onCheckedChange: (Boolean) -> Unit) {
        val modifier = ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope)
        // When e_2.x gives null, the container falls back to the theme's surface colour. The
        // content colour falls back to what contentColorFor pairs with that chosen container
        // colour, so a custom container still gets a matching content colour.
        val color = e_2.x(props.color) ?: MaterialTheme.colorScheme.surface
        val contentColor = e_2.x(props.contentColor) ?: contentColorFor(color)
        // A border is drawn only when props.border is set. Its width is read as dp, and a colour
        // that yields null becomes black.
        val border = props.border?.let { BorderStroke(it.width.dp, e_2.x(it.color) ?: Color.Black) }
        val checked = props.checked
        // A non-null checked prop wins over clickable: the Surface toggles, and onClick is never
        // called. props.clickable alone makes it clickable. Otherwise it takes no input, and
        // props.enabled is ignored. All three use the theme's medium shape.
        when {
            checked != null -> Surface(checked, onCheckedChange, modifier, props.enabled, MaterialTheme.shapes.medium, color, contentColor,
                props.tonalElevation.dp, props.shadowElevation.dp, border) { scope.Children() }
            props.clickable -> Surface(onClick, modifier, props.enabled, MaterialTheme.shapes.medium, color, contentColor,
                props.tonalElevation.dp, props.shadowElevation.dp, border) { scope.Children() }
            else -> Surface(modifier, MaterialTheme.shapes.medium, color, contentColor, props.tonalElevation.dp, props.shadowElevation.dp, border) { scope.Children() }
        }
    }
}
