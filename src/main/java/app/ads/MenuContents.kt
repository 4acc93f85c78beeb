package app.ads

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose.ComposableScope
import app.ui.props.ModifierRegistry
import com.bumptech.glide.e_2
import content.ContentScope
import content.compose
import expo.modules.ui.RadioButtonProps
import expo.modules.ui.menu.ExposedDropdownMenuBoxProps
import expo.modules.ui.menu.ExposedDropdownMenuProps

private fun c(color: android.graphics.Color?): Color = e_2.x(color) ?: Color.Unspecified

/** Expo UI's RadioButton; [onClick] is null when JS handles the click itself. */
fun RadioButtonContent(scope: ContentScope, props: RadioButtonProps, onClick: (() -> Unit)?, composer: Composer, changed: Int) = composer.compose {
    val k = props.colors
    RadioButton(
        props.selected, onClick, ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope), props.enabled,
        RadioButtonDefaults.colors(c(k.selectedColor), c(k.unselectedColor), c(k.disabledSelectedColor), c(k.disabledUnselectedColor)),
    )
}

/** The scope an ExposedDropdownMenuBox gives its child views, so its menu opens below the anchor. */
@OptIn(ExperimentalMaterial3Api::class)
class MenuBoxScope(val box: ExposedDropdownMenuBoxScope) : ComposableScope

/**
 * Expo UI's ExposedDropdownMenuBox: its children are the anchor (a click opens or closes the menu,
 * reported through [onExpandedChange]) and its ExposedDropdownMenu.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun ExposedDropdownMenuBoxContent(scope: ContentScope, props: ExposedDropdownMenuBoxProps, onExpandedChange: Function1<*, *>, composer: Composer, changed: Int) = composer.compose {
    @Suppress("UNCHECKED_CAST") val onChange = onExpandedChange as (Boolean) -> Unit
    ExposedDropdownMenuBox(props.expanded, onChange, ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope)) {
        Box(Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)) { scope.container.Children(MenuBoxScope(this@ExposedDropdownMenuBox)) }
    }
}

/** Expo UI's ExposedDropdownMenu: its children (the items) in the box's menu; a dismiss calls [onDismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
fun ExposedDropdownMenuContent(scope: ContentScope, props: ExposedDropdownMenuProps, onDismiss: () -> Unit, composer: Composer, changed: Int) = composer.compose {
    val modifier = ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope)
    val box = (scope.composableScope as? MenuBoxScope)?.box
    if (box != null) {
        with(box) { ExposedDropdownMenu(props.expanded, onDismiss, modifier) { scope.container.Children(scope.composableScope) } }
    } else {
        DropdownMenu(props.expanded, onDismiss, modifier) { scope.container.Children(scope.composableScope) }
    }
}
