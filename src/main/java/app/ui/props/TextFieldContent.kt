/*
 * Renders a text field inside a Compose content scope. invoke casts props to the type chosen by
 * variant, wraps each of the four ActionHandler fields in a DropdownSelectLambda built with the
 * scope, memoizes those four callbacks, and passes them with the five state fields to one
 * rendering call. All constructor fields are read-only, so a different handler or state object
 * needs a new instance. The two branches are the same except for the props type, the rendering
 * entry point, and the integers 3 to 6 or 7 to 10 given to DropdownSelectLambda. The caller must
 * pass props whose type matches variant.
 */
package app.ui.props

import androidx.compose.runtime.Composer
import app.ads.errors.ItemSink
import app.common.ActionHandler
import app.common.CoreUtils
import app.delegate.ExpoPropsBox
import app.internal.L
import app.internal.X
import app.internal.h
import app.internal.h0
import app.internal.p
import content.ContentScope
import expo.modules.ui.textfield.BasicTextFieldProps
import expo.modules.ui.textfield.TextFieldProps
import textfield.bridge.BasicTextFieldBridge

/**
 * Content of the `expo-ui` `TextField` / `BasicTextField` views.
 *
 * [variant] 0 renders [TextFieldProps] through `CoreUtils.TextFieldContent`; any other value
 * renders [BasicTextFieldProps] through `BasicTextFieldBridge.BasicTextFieldContent`. The four
 * event callbacks are remembered in the composition and only recreated when the content scope
 * or the matching handler changes.
 */
class TextFieldContent(
    val onValueChange: ActionHandler,
    val onFocusChange: ActionHandler,
    val onSubmit: ActionHandler,
    val onClick: ActionHandler,
    val valueState: ExpoPropsBox<*>,
    val styleState: ItemSink,
    val hintState: ExpoPropsBox<*>,
    val labelState: ExpoPropsBox<*>,
    val supportingState: ExpoPropsBox<*>,
    val variant: Int,
) : (ContentScope, Any, Composer?, Int) -> Unit {

    /**
     * Compose body — dispatches to the matching `expo-ui` text-field entry point per [variant].
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        `$this$Content`: ContentScope,
        props: Any,
        composer: Composer?,
        `$changed`: Int,
    ) {
        when (variant) {
            0 -> {
                // Throws ClassCastException when props is not a TextFieldProps, for example when
                // variant is 0 but the caller sends BasicTextFieldProps; the cast of composer to
                // Composer throws on null.
                val textFieldProps = props as TextFieldProps
                val composerImpl = composer as Composer
                // Change bits of the content scope.
                val scopeBits = `$changed` and 0xe
                // Worked values for the scope test used below: scopeBits 0 gives 6 and scopeBits 8
                // gives 14, both above 4, so the result depends on h($this$Content). scopeBits 2
                // gives 4 and scopeBits 4 gives 2, so h is not called. Of those two, only
                // scopeBits 4 makes the term true, through ($changed and 6) == 4.
                val scopeFlags = scopeBits xor 6

                composerImpl.X(-1633490746)
                // Reads as (scopeFlags > 4 && h(scope)) || ($changed and 6) == 4, since && binds
                // tighter than ||.
                val valueChangeScopeChanged =
                    scopeFlags > 4 && composerImpl.h(`$this$Content`) || (`$changed` and 6) == 4
                // or does not short-circuit, so h(onValueChange) is called even when the scope
                // term is already true; each block calls h on its handler every time it runs.
                val valueChangeKeysChanged = valueChangeScopeChanged or composerImpl.h(onValueChange)
                var valueChangeRemembered = composerImpl.L()
                // The lambda is rebuilt when either key changed or L() returned Composer.Empty. Otherwise
                // the earlier instance is reused.
                if (valueChangeKeysChanged || valueChangeRemembered === Composer.Empty) {
                    // The integer passed alongside the scope and handler differs per callback: 3
                    // to 6 in this branch, 7 to 10 in the other.
                    valueChangeRemembered = DropdownSelectLambda(`$this$Content`, onValueChange, 3)
                    composerImpl.h0(valueChangeRemembered)
                }
                // The cast checks only that the stored object is a one-argument function; its
                // parameter type is not checked at runtime.
                val valueChangeCallback = valueChangeRemembered as (Any?) -> Unit
                composerImpl.p(false)

                // The remaining three blocks repeat the same sequence of X, h, L, optional h0 and
                // p(false) calls, changing only the handler and the integer, and they run in the
                // same order on every call of this branch.
                composerImpl.X(-1633490746)
                val focusChangeScopeChanged =
                    scopeFlags > 4 && composerImpl.h(`$this$Content`) || (`$changed` and 6) == 4
                val focusChangeKeysChanged = focusChangeScopeChanged or composerImpl.h(onFocusChange)
                var focusChangeRemembered = composerImpl.L()
                if (focusChangeKeysChanged || focusChangeRemembered === Composer.Empty) {
                    focusChangeRemembered = DropdownSelectLambda(`$this$Content`, onFocusChange, 4)
                    composerImpl.h0(focusChangeRemembered)
                }
                val focusChangeCallback = focusChangeRemembered as (Any?) -> Unit
                composerImpl.p(false)

                composerImpl.X(-1633490746)
                val submitScopeChanged =
                    scopeFlags > 4 && composerImpl.h(`$this$Content`) || (`$changed` and 6) == 4
                val submitKeysChanged = submitScopeChanged or composerImpl.h(onSubmit)
                var submitRemembered = composerImpl.L()
                if (submitKeysChanged || submitRemembered === Composer.Empty) {
                    submitRemembered = DropdownSelectLambda(`$this$Content`, onSubmit, 5)
                    composerImpl.h0(submitRemembered)
                }
                val submitCallback = submitRemembered as (Any?) -> Unit
                composerImpl.p(false)

                composerImpl.X(-1633490746)
                val clickScopeChanged =
                    scopeFlags > 4 && composerImpl.h(`$this$Content`) || (`$changed` and 6) == 4
                // Here h(onClick) is evaluated before the scope term, the reverse of the other
                // three blocks. Both always run because or does not short-circuit, so only the
                // order of the h calls differs.
                val clickKeysChanged = composerImpl.h(onClick) or clickScopeChanged
                var clickRemembered = composerImpl.L()
                if (clickKeysChanged || clickRemembered === Composer.Empty) {
                    clickRemembered = DropdownSelectLambda(`$this$Content`, onClick, 6)
                    composerImpl.h0(clickRemembered)
                }
                val clickCallback = clickRemembered as (Any?) -> Unit
                composerImpl.p(false)

                // The last argument combines the change bits: for $changed = 0x22, scopeBits is 2
                // and $changed and 0x70 is 0x20, giving 8 or 2 or 0x20 = 0x2A. Bits of $changed
                // outside 0x7e are dropped.
                CoreUtils.TextFieldContent(
                    `$this$Content`,
                    textFieldProps,
                    valueState,
                    styleState,
                    hintState,
                    labelState,
                    supportingState,
                    valueChangeCallback,
                    focusChangeCallback,
                    submitCallback,
                    clickCallback,
                    composer,
                    8 or scopeBits or (`$changed` and 0x70),
                )
            }

            else -> {
                // Mirrors the first branch: BasicTextFieldProps is required here, and a
                // TextFieldProps would throw ClassCastException.
                val basicTextFieldProps = props as BasicTextFieldProps
                val composerImpl = composer as Composer
                // Change bits of the content scope.
                val scopeBits = `$changed` and 0xe
                val scopeFlags = scopeBits xor 6

                composerImpl.X(-1633490746)
                val valueChangeScopeChanged =
                    scopeFlags > 4 && composerImpl.h(`$this$Content`) || (`$changed` and 6) == 4
                val valueChangeKeysChanged = valueChangeScopeChanged or composerImpl.h(onValueChange)
                var valueChangeRemembered = composerImpl.L()
                if (valueChangeKeysChanged || valueChangeRemembered === Composer.Empty) {
                    valueChangeRemembered = DropdownSelectLambda(`$this$Content`, onValueChange, 7)
                    composerImpl.h0(valueChangeRemembered)
                }
                val valueChangeCallback = valueChangeRemembered as (Any?) -> Unit
                composerImpl.p(false)

                composerImpl.X(-1633490746)
                val focusChangeScopeChanged =
                    scopeFlags > 4 && composerImpl.h(`$this$Content`) || (`$changed` and 6) == 4
                val focusChangeKeysChanged = focusChangeScopeChanged or composerImpl.h(onFocusChange)
                var focusChangeRemembered = composerImpl.L()
                if (focusChangeKeysChanged || focusChangeRemembered === Composer.Empty) {
                    focusChangeRemembered = DropdownSelectLambda(`$this$Content`, onFocusChange, 8)
                    composerImpl.h0(focusChangeRemembered)
                }
                val focusChangeCallback = focusChangeRemembered as (Any?) -> Unit
                composerImpl.p(false)

                composerImpl.X(-1633490746)
                val submitScopeChanged =
                    scopeFlags > 4 && composerImpl.h(`$this$Content`) || (`$changed` and 6) == 4
                val submitKeysChanged = submitScopeChanged or composerImpl.h(onSubmit)
                var submitRemembered = composerImpl.L()
                if (submitKeysChanged || submitRemembered === Composer.Empty) {
                    submitRemembered = DropdownSelectLambda(`$this$Content`, onSubmit, 9)
                    composerImpl.h0(submitRemembered)
                }
                val submitCallback = submitRemembered as (Any?) -> Unit
                composerImpl.p(false)

                composerImpl.X(-1633490746)
                val clickScopeChanged =
                    scopeFlags > 4 && composerImpl.h(`$this$Content`) || (`$changed` and 6) == 4
                // As in the first branch, h(onClick) runs before the scope term.
                val clickKeysChanged = composerImpl.h(onClick) or clickScopeChanged
                var clickRemembered = composerImpl.L()
                if (clickKeysChanged || clickRemembered === Composer.Empty) {
                    clickRemembered = DropdownSelectLambda(`$this$Content`, onClick, 10)
                    composerImpl.h0(clickRemembered)
                }
                val clickCallback = clickRemembered as (Any?) -> Unit
                composerImpl.p(false)

                // Receives the same state fields and change-bit value as the CoreUtils call; only
                // the props type and the callbacks built with integers 7 to 10 differ.
                BasicTextFieldBridge.BasicTextFieldContent(
                    `$this$Content`,
                    basicTextFieldProps,
                    valueState,
                    styleState,
                    hintState,
                    labelState,
                    supportingState,
                    valueChangeCallback,
                    focusChangeCallback,
                    submitCallback,
                    clickCallback,
                    composer,
                    8 or scopeBits or (`$changed` and 0x70),
                )
            }
        }
    }
}
