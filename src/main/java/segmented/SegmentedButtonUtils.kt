/*
 * Renders Expo UI's single-choice and multi-choice segmented button rows. Each function applies
 * the props' modifiers to build the Material3 row, then composes the container's children inside
 * that row. The children receive a SegmentedRowScope that carries the live row scope and leaves
 * the other one null.
 */
package segmented

import androidx.compose.material3.MultiChoiceSegmentedButtonRow
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import app.ui.compose.ComposableScope
import app.ui.props.ModifierRegistry
import content.ContentScope
import expo.modules.ui.MultiChoiceSegmentedButtonRowProps
import expo.modules.ui.SingleChoiceSegmentedButtonRowProps

/** The scope a segmented button row gives its buttons: the single-choice row's or the multi-choice row's. */
class SegmentedRowScope(val single: SingleChoiceSegmentedButtonRowScope?, val multi: MultiChoiceSegmentedButtonRowScope?) : ComposableScope

/** Expo UI's segmented button rows: their SegmentedButton children in a Material3 row. */
object SegmentedButtonUtils {
    @Composable
    @JvmStatic
    fun SingleChoiceSegmentedButtonRowContent(scope: ContentScope, props: SingleChoiceSegmentedButtonRowProps) {
        SingleChoiceSegmentedButtonRow(ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope)) {
            // Only the single-choice slot is filled here. A button reading the scope must check
            // which slot is non-null.
            scope.container.Children(SegmentedRowScope(this, null))
        }
    }

    @Composable
    @JvmStatic
    fun MultiChoiceSegmentedButtonRowContent(scope: ContentScope, props: MultiChoiceSegmentedButtonRowProps) {
        MultiChoiceSegmentedButtonRow(ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope)) {
            // This is the mirror of the single-choice case: the multi-choice scope is set and the
            // single slot is null.
            scope.container.Children(SegmentedRowScope(null, this))
        }
    }
}
