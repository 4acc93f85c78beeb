package buttons

import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.LargeFloatingActionButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ui.props.ModifierRegistry
import com.bumptech.glide.e_2
import content.ContentScope
import content.compose
import content.slotContent
import expo.modules.ui.button.FloatingActionButtonProps
import ui.button.FabVariantMap

/**
 * Expo UI's floating action button in its variant (FabVariantMap: small, large, extended, else
 * medium): the "icon" slot's children, and for the extended one the "text" slot's, shown or hidden
 * with expanded. A press calls [onClick].
 */
fun FloatingActionButtonContent(scope: ContentScope, props: FloatingActionButtonProps, onClick: () -> Unit, composer: Composer, changed: Int) = composer.compose {
    val modifier = ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope)
    val container = e_2.x(props.containerColor) ?: FloatingActionButtonDefaults.containerColor
    val icon = scope.slotContent("icon") ?: {}
    when (FabVariantMap.`$SwitchMap$expo$modules$ui$button$FloatingActionButtonVariant`[props.variant.ordinal]) {
        1 -> SmallFloatingActionButton(onClick, modifier, containerColor = container) { icon() }
        2 -> LargeFloatingActionButton(onClick, modifier, containerColor = container) { icon() }
        3 -> ExtendedFloatingActionButton(scope.slotContent("text") ?: {}, icon, onClick, modifier, props.expanded, containerColor = container)
        else -> FloatingActionButton(onClick, modifier, containerColor = container) { icon() }
    }
}
