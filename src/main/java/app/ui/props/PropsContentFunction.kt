/*
 * Supplies the content of four prop-driven views: invoke casts the untyped props to the class that
 * kind selects and builds or reuses a callback bound to the scope and action. It then passes
 * scope, props, callback and a derived flag word to the matching content function. Kind 0 nests
 * its cache lookup inside an outer group, and the other kinds use a single group.
 */
package app.ui.props

import androidx.compose.runtime.Composer
import app.ads.ExposedDropdownMenuBoxContent
import app.ads.ExposedDropdownMenuContent
import app.ads.RadioButtonContent
import app.common.ActionHandler
import buttons.FloatingActionButtonContent
import expo.modules.ui.RadioButtonProps
import expo.modules.ui.button.FloatingActionButtonProps
import expo.modules.ui.menu.ExposedDropdownMenuBoxProps
import expo.modules.ui.menu.ExposedDropdownMenuProps
import content.ContentScope

/**
 * Content of the prop-driven views; [kind] selects the view. Each callback is
 * cached in the composition and rebuilt only when the scope or the action changes.
 */
class PropsContentFunction(val action: ActionHandler, val kind: Int) : Function4<ContentScope, Any, Composer, Int, Unit> {
    /**
     * Kinds 0, 1 and 2 pick RadioButtonProps, FloatingActionButtonProps and
     * ExposedDropdownMenuBoxProps, and any other kind takes the menu branch; props of the wrong
     * class throw ClassCastException at the cast.
     */
    override fun invoke(scope: ContentScope, props: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val p = props as RadioButtonProps
                composer.startReplaceGroup(1066781914)
                val onClick: (() -> Unit)?
                if (p.clickable) {
                    composer.startReplaceGroup(-1633490746)
                    // The scope's flags sit under 0xe. A value of 0 gives 0 xor 6 = 6 > 4, so the
                    // composer is asked. A value of 4 marks the scope changed without asking.
                    // Values of 2 and 6 give 4 and 0, so the scope counts as unchanged.
                    val scopeChanged = ((changed and 0xe) xor 6) > 4 && composer.changed(scope) || (changed and 6) == 4
                    // The non-short-circuit or calls composer.changed(action) on every pass, so
                    // the action is compared and stored even when the scope already decided the
                    // result.
                    val invalid = scopeChanged or composer.changed(action)
                    var remembered = composer.rememberedValue()
                    // On first composition the slot holds Composer.Empty, so a callback is created
                    // even though nothing compared as changed.
                    if (invalid || remembered == Composer.Empty) {
                        remembered = ContentScopeAction(scope, action, 13)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    onClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                } else {
                    onClick = null
                }
                composer.endReplaceGroup()
                // Keeps the incoming bits under 0x70 and 0xe and sets 8; for example, changed =
                // 0x15 gives 0x10 or 8 or 4 = 0x1c, dropping the low bit 0x1.
                RadioButtonContent(scope, p, onClick, composer, (changed and 0x70) or (8 or (changed and 0xe)))
            }
            1 -> {
                val p = props as FloatingActionButtonProps
                composer.startReplaceGroup(-1633490746)
                val scopeBits = changed and 0xe
                val scopeChanged = (scopeBits xor 6) > 4 && composer.changed(scope) || (changed and 6) == 4
                val invalid = scopeChanged or composer.changed(action)
                var remembered = composer.rememberedValue()
                if (invalid || remembered == Composer.Empty) {
                    remembered = ContentScopeAction(scope, action, 14)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                FloatingActionButtonContent(scope, p, onClick, composer, (changed and 0x70) or (8 or scopeBits))
            }
            2 -> {
                val p = props as ExposedDropdownMenuBoxProps
                composer.startReplaceGroup(-1633490746)
                val scopeBits = changed and 0xe
                val scopeChanged = (scopeBits xor 6) > 4 && composer.changed(scope) || (changed and 6) == 4
                val invalid = scopeChanged or composer.changed(action)
                var remembered = composer.rememberedValue()
                if (invalid || remembered == Composer.Empty) {
                    remembered = DropdownSelectLambda(scope, action, 11)
                    composer.updateRememberedValue(remembered)
                }
                // The cast targets a star-projected Function1, so it needs no unchecked-cast
                // suppression.
                val onChange = remembered as Function1<*, *>
                composer.endReplaceGroup()
                ExposedDropdownMenuBoxContent(scope, p, onChange, composer, (changed and 0x70) or (8 or scopeBits))
            }
            else -> {
                val p = props as ExposedDropdownMenuProps
                composer.startReplaceGroup(-1633490746)
                val scopeBits = changed and 0xe
                val scopeChanged = (scopeBits xor 6) > 4 && composer.changed(scope) || (changed and 6) == 4
                val invalid = scopeChanged or composer.changed(action)
                var remembered = composer.rememberedValue()
                if (invalid || remembered == Composer.Empty) {
                    remembered = ContentScopeAction(scope, action, 15)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as () -> Unit
                composer.endReplaceGroup()
                ExposedDropdownMenuContent(scope, p, onDismiss, composer, (changed and 0x70) or (8 or scopeBits))
            }
        }
    }
}
