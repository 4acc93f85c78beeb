package app.ads

import android.view.ViewGroup
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.graphics.Color
import app.ui.props.ModifierRegistry
import app.ui.props.SegmentedButtonContent
import com.bumptech.glide.e_2
import content.ContentScope
import content.Restartable
import expo.modules.ui.SegmentedButtonProps
import segmented.SegmentedRowScope

/** Base of an ad request's states, such as [LoadingState]. */
abstract class AdRequestState {
    companion object {
        /**
         * Expo UI's SegmentedButton, in the row that holds it: in a single-choice row it is selected
         * and reports clicks through [onClick]; in a multi-choice row it is checked and reports the new
         * value through [onCheckedChange]. Its children are the label; its place in the row shapes it.
         */
        @Composable
        @NonRestartableComposable
        @JvmStatic
        fun render(scope: ContentScope, props: SegmentedButtonProps, onClick: () -> Unit, onCheckedChange: (Boolean) -> Unit) =
            Restartable(-1436523081, { c, f -> SegmentedButtonContent(scope, props, onClick, onCheckedChange, f, 0).invoke(c, f) }) {
                val row = scope.container.parent as? ViewGroup
                val shape = SegmentedButtonDefaults.itemShape(row?.indexOfChild(scope.container) ?: 0, row?.childCount ?: 1)
                val modifier = ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope)
                val k = props.colors
                val colors = SegmentedButtonDefaults.colors(
                    c(k.activeContainerColor), c(k.activeContentColor), c(k.activeBorderColor),
                    c(k.inactiveContainerColor), c(k.inactiveContentColor), c(k.inactiveBorderColor),
                    c(k.disabledActiveContainerColor), c(k.disabledActiveContentColor), c(k.disabledActiveBorderColor),
                    c(k.disabledInactiveContainerColor), c(k.disabledInactiveContentColor), c(k.disabledInactiveBorderColor),
                )
                val segmentedScope = scope.composableScope as? SegmentedRowScope
                segmentedScope?.single?.run {
                    SegmentedButton(props.selected, onClick, shape, modifier, props.enabled, colors) { scope.Children() }
                }
                segmentedScope?.multi?.run {
                    SegmentedButton(props.checked, onCheckedChange, shape, modifier, props.enabled, colors) { scope.Children() }
                }
            }

        private fun c(color: android.graphics.Color?): Color = e_2.x(color) ?: Color.Unspecified
    }
}
