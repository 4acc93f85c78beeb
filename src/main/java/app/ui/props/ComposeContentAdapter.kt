/*
 * Adapts several content lambdas to one Function4, in which $arity selects the props type expected
 * and the render call made. Branches 0 to 4 read both captured values as ActionHandlers. Each of
 * them builds two callbacks from the scope and a handler, then passes them with the props to its
 * target. The last branch passes the captured values straight through as ExpoPropsBox. Every
 * callback comes from composerImpl.L() and is replaced through h0 only when the scope or handler
 * checks fire or L() returned Composer.Empty. The fourth argument supplies integer flags from
 * which both the checks and the forwarded flags are derived.
 */
package app.ui.props

import app.common.ActionHandler
import app.ads.AdRequestState
import app.internal.L
import app.internal.X
import app.internal.h
import app.internal.h0
import app.internal.p
import app.ui.state.ExpoPropsBox
import app.ui.surface.SurfaceViews
import com.facebook.imagepipeline.nativecode.b_2
import content.ContentScope
import content.compose
import expo.modules.ui.DatePickerResult
import expo.modules.ui.DatePickerDialogProps
import expo.modules.ui.DateRangePickerDialogProps
import expo.modules.ui.SegmentedButtonProps
import expo.modules.ui.SurfaceProps
import expo.modules.ui.TimePickerDialogProps
import expo.modules.ui.TooltipBoxViewProps
import androidx.compose.runtime.Composer

/**
 * Any $arity outside 0 to 4 falls to the else branch, which expects TooltipBoxViewProps and
 * ExpoPropsBox captures. The captures are cast only inside invoke, so a mismatch between arity and
 * captured types shows up as a ClassCastException there.
 */
class ComposeContentAdapter(
    @JvmField val `$arity`: Int,
    @JvmField val `$capturedValue`: Any?,
    @JvmField val `$capturedValue2`: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    // Each branch remembers its callbacks and recreates them only when the scope or the handler changed.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (`$arity`) {
        0 -> {
            val scope = p1 as ContentScope
            val props = p2 as SegmentedButtonProps
            val composer = p3 as Composer
            val changedFlags = (p4 as Number).toInt()
            val secondHandler = `$capturedValue2` as ActionHandler
            val firstHandler = `$capturedValue` as ActionHandler
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.X(-1633490746)
            // Only bits 1 to 3 of the flags reach this check. Flags 0 give 0 xor 6 = 6, which is
            // above 4, so h(scope) is consulted. Flags 4 give 2, but (4 and 6) == 4 makes the
            // scope part true without calling h(scope). Flags 2 give 4, and (2 and 6) is 2, so the
            // scope part is false.
            val scopeBits = changedFlags and 0xe
            val scopeState = scopeBits xor 6
            // Kotlin's Boolean `or` does not short-circuit, so h(firstHandler) runs even when the
            // scope part is already true. The `&&`, by contrast, skips h(scope) whenever
            // scopeState is 4 or less.
            val firstInvalid = (scopeState > 4 && composerImpl.h(scope) || (changedFlags and 6) == 4) or composerImpl.h(firstHandler)
            var firstCallback = composerImpl.L()
            val empty = Composer.Empty
            // A new callback is created when the checks fired or when L() returned the
            // Composer.Empty marker, which is compared by identity. The new object is passed to h0
            // before it is used.
            if (firstInvalid || firstCallback === empty) {
                firstCallback = ContentScopeAction(scope, firstHandler, 1)
                composerImpl.h0(firstCallback)
            }
            // ContentScopeAction results must be a Function0 here, and ContentScopeValueAction
            // results must be a Function1 further down; otherwise these casts throw
            // ClassCastException.
            val onFirst = firstCallback as Function0<*>
            // Each X(-1633490746) in this method is followed by exactly one p(false) once its
            // callback is settled.
            composerImpl.p(false)
            composerImpl.X(-1633490746)
            val secondInvalid = (scopeState > 4 && composerImpl.h(scope) || (changedFlags and 6) == 4) or composerImpl.h(secondHandler)
            var secondCallback = composerImpl.L()
            if (secondInvalid || secondCallback === empty) {
                secondCallback = ContentScopeValueAction(scope, secondHandler, 0)
                composerImpl.h0(secondCallback)
            }
            val onSecond = secondCallback as Function1<*, *>
            composerImpl.p(false)
            // Branches 0 and 3 call their targets inside composer.compose with typed callbacks and
            // pass no flag integer, unlike branches 1, 2 and 4.
            composer.compose { AdRequestState.render(scope, props, onFirst as () -> Unit, onSecond as (Boolean) -> Unit) }
            Unit
        }
        1 -> {
            val scope = p1 as ContentScope
            val props = p2 as DatePickerDialogProps
            val composer = p3 as Composer
            val changedFlags = (p4 as Number).toInt()
            val secondHandler = `$capturedValue2` as ActionHandler
            val firstHandler = `$capturedValue` as ActionHandler
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.X(-1633490746)
            val scopeState = (changedFlags and 0xe) xor 6
            val firstInvalid = (scopeState > 4 && composerImpl.h(scope) || (changedFlags and 6) == 4) or composerImpl.h(firstHandler)
            var firstCallback = composerImpl.L()
            val empty = Composer.Empty
            if (firstInvalid || firstCallback === empty) {
                firstCallback = ContentScopeValueAction(scope, firstHandler, 14)
                composerImpl.h0(firstCallback)
            }
            val onFirst = firstCallback as Function1<*, *>
            composerImpl.p(false)
            composerImpl.X(-1633490746)
            // The scope part is split out here, so h(scope) still runs before h(secondHandler),
            // the same call order as in branch 0.
            val scopeInvalid = scopeState > 4 && composerImpl.h(scope) || (changedFlags and 6) == 4
            val secondInvalid = composerImpl.h(secondHandler) or scopeInvalid
            var secondCallback = composerImpl.L()
            if (secondInvalid || secondCallback === empty) {
                secondCallback = ContentScopeAction(scope, secondHandler, 3)
                composerImpl.h0(secondCallback)
            }
            val onSecond = secondCallback as Function0<*>
            composerImpl.p(false)
            // This forwards (changedFlags shr 3) and 0xe. For flags 48 that is 6 and 0xe = 6; for
            // flags 18 it is 2 and 0xe = 2.
            b_2.e(props, onFirst, onSecond, composer, (changedFlags shr 3) and 0xe)
            Unit
        }
        2 -> {
            val scope = p1 as ContentScope
            val props = p2 as DateRangePickerDialogProps
            val composer = p3 as Composer
            val changedFlags = (p4 as Number).toInt()
            val secondHandler = `$capturedValue2` as ActionHandler
            val firstHandler = `$capturedValue` as ActionHandler
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.X(-1633490746)
            val scopeState = (changedFlags and 0xe) xor 6
            val firstInvalid = (scopeState > 4 && composerImpl.h(scope) || (changedFlags and 6) == 4) or composerImpl.h(firstHandler)
            var firstCallback = composerImpl.L()
            val empty = Composer.Empty
            if (firstInvalid || firstCallback === empty) {
                firstCallback = ContentScopeValueAction(scope, firstHandler, 15)
                composerImpl.h0(firstCallback)
            }
            val onFirst = firstCallback as Function1<*, *>
            composerImpl.p(false)
            composerImpl.X(-1633490746)
            val scopeInvalid = scopeState > 4 && composerImpl.h(scope) || (changedFlags and 6) == 4
            val secondInvalid = composerImpl.h(secondHandler) or scopeInvalid
            var secondCallback = composerImpl.L()
            if (secondInvalid || secondCallback === empty) {
                secondCallback = ContentScopeAction(scope, secondHandler, 4)
                composerImpl.h0(secondCallback)
            }
            val onSecond = secondCallback as Function0<*>
            composerImpl.p(false)
            // This mirrors branch 1 with DateRangePickerDialogProps, including the same shifted
            // flags.
            com.facebook.imagepipeline.nativecode.c_2.dateRangePickerDialog(props, onFirst, onSecond, composer, (changedFlags shr 3) and 0xe)
            Unit
        }
        3 -> {
            val scope = p1 as ContentScope
            val props = p2 as TimePickerDialogProps
            val composer = p3 as Composer
            val changedFlags = (p4 as Number).toInt()
            val secondHandler = `$capturedValue2` as ActionHandler
            val firstHandler = `$capturedValue` as ActionHandler
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.X(-1633490746)
            val scopeState = (changedFlags and 0xe) xor 6
            val firstInvalid = (scopeState > 4 && composerImpl.h(scope) || (changedFlags and 6) == 4) or composerImpl.h(firstHandler)
            var firstCallback = composerImpl.L()
            val empty = Composer.Empty
            if (firstInvalid || firstCallback === empty) {
                // Branch 3 builds its callbacks exactly as branches 1 and 2 do; only the
                // constructor integers and the target call differ.
                firstCallback = ContentScopeValueAction(scope, firstHandler, 16)
                composerImpl.h0(firstCallback)
            }
            val onFirst = firstCallback as Function1<*, *>
            composerImpl.p(false)
            composerImpl.X(-1633490746)
            val scopeInvalid = scopeState > 4 && composerImpl.h(scope) || (changedFlags and 6) == 4
            val secondInvalid = composerImpl.h(secondHandler) or scopeInvalid
            var secondCallback = composerImpl.L()
            if (secondInvalid || secondCallback === empty) {
                secondCallback = ContentScopeAction(scope, secondHandler, 5)
                composerImpl.h0(secondCallback)
            }
            val onSecond = secondCallback as Function0<*>
            composerImpl.p(false)
            composer.compose { b_2.g(props, onFirst as (DatePickerResult) -> Unit, onSecond as () -> Unit) }
            Unit
        }
        4 -> {
            val scope = p1 as ContentScope
            val props = p2 as SurfaceProps
            val composer = p3 as Composer
            val changedFlags = (p4 as Number).toInt()
            val secondHandler = `$capturedValue2` as ActionHandler
            val firstHandler = `$capturedValue` as ActionHandler
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.X(-1633490746)
            val scopeBits = changedFlags and 0xe
            val scopeState = scopeBits xor 6
            val firstInvalid = (scopeState > 4 && composerImpl.h(scope) || (changedFlags and 6) == 4) or composerImpl.h(firstHandler)
            var firstCallback = composerImpl.L()
            val empty = Composer.Empty
            if (firstInvalid || firstCallback === empty) {
                firstCallback = ContentScopeAction(scope, firstHandler, 12)
                composerImpl.h0(firstCallback)
            }
            val onFirst = firstCallback as Function0<*>
            composerImpl.p(false)
            composerImpl.X(-1633490746)
            val secondInvalid = (scopeState > 4 && composerImpl.h(scope) || (changedFlags and 6) == 4) or composerImpl.h(secondHandler)
            var secondCallback = composerImpl.L()
            if (secondInvalid || secondCallback === empty) {
                // The second callback here comes from ContentScopeValueCallback, and it must still
                // be a Function1.
                secondCallback = ContentScopeValueCallback(scope, secondHandler, 2)
                composerImpl.h0(secondCallback)
            }
            val onSecond = secondCallback as Function1<*, *>
            composerImpl.p(false)
            // Forwards 8 or scopeBits or (changedFlags and 0x70). For flags 54, scopeBits = 6 and
            // 54 and 0x70 = 48, giving 62. Bit 3 is set whatever the input.
            SurfaceViews.surfaceContent(scope, props, onFirst, onSecond, composer, 8 or scopeBits or (changedFlags and 0x70))
            Unit
        }
        else -> {
            val scope = p1 as ContentScope
            val props = p2 as TooltipBoxViewProps
            val composer = p3 as Composer
            val changedFlags = (p4 as Number).toInt()
            val firstBox = `$capturedValue` as ExpoPropsBox
            val secondBox = `$capturedValue2` as ExpoPropsBox
            // No callbacks are built here. The flag expression equals branch 4's, so flags 54
            // again give 62.
            com.bumptech.glide.c_2.d(scope, props, firstBox, secondBox, composer, (changedFlags and 0x70) or ((changedFlags and 0xe) or 8))
            Unit
        }
    }
}
