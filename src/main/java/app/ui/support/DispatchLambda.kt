/*
 * Packs several two-argument Compose callbacks into one class: the id picks a branch in invoke,
 * and first and second hold the values that branch captured. For ids 0, 1, 3, 4, 5 and 6 the
 * arguments are a Composer and an Int of change flags, and each of these runs its body only when
 * composer.O allows, otherwise calling composer.R. Branches 3, 4 and 5 set up a layout node in one
 * fixed sequence before emitting children. Any id outside 0 to 6 treats the arguments as an index
 * and a value and sorts that value by its type.
 */
package app.ui.support

import androidx.compose.runtime.internal.ComposableLambda
import app.internal.L
import app.internal.O
import app.internal.R
import app.internal.f
import app.internal.h0
import app.internal.p
import vector.ObjectVector
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer

class DispatchLambda : Function2<Any?, Any?, Any?> {

    /**
     * Set at construction and read only by invoke; the two three-argument constructors take it as
     * given, while the content-host constructor always sets 2.
     */
    @JvmField val id: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(id: Int, first: Any?, second: Any?) {
        this.id = id
        this.first = first
        this.second = second
    }

    // Takes the two captured values in the opposite order.
    constructor(id: Int, second: Any?, first: Any?, swapped: Boolean) {
        // The swapped flag is never read; it only gives this constructor a signature distinct from
        // the first, so callers can pass the values second-first.
        this.id = id
        this.second = second
        this.first = first
    }

    /**
     * Fixes id to 2, with the host in second and the content in first; flags is not stored.
     */
    constructor(scope: Ek.ContentHost, content: ComposableLambda, flags: Int) {
        this.id = 2
        this.second = scope
        this.first = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val content = first as ComposableLambda
                val holder = second as LambdaHolder
                val composer = p1 as Composer
                val flags = p2 as Int
                composer as androidx.compose.runtime.Composer
                // composer.O gets the lowest flag bit and whether the low two bits differ from 2;
                // for example flags 2 passes 0 and false, and flags 3 passes 1 and true. When it
                // returns false the branch calls composer.R instead of running content.
                if (composer.O(flags and 1, flags and 3 != 2)) {
                    content.invoke(holder, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            1 -> {
                val holder = second as LambdaHolder
                val label = first as String
                val composer = p1 as Composer
                val flags = p2 as Int
                composer as androidx.compose.runtime.Composer
                if (composer.O(flags and 1, flags and 3 != 2)) {
                    // composer.f reports whether holder differs from the stored value; with the
                    // empty-slot check, HolderCallback is rebuilt only when holder changed or
                    // nothing is stored yet, saved with composer.h0, and otherwise the stored one
                    // is reused.
                    val changed = composer.f(holder)
                    var next: Any? = composer.L()
                    if (changed || next === Composer.Empty) {
                        next = HolderCallback(holder, 1)
                        composer.h0(next)
                    }
                    val onClick = next as () -> Unit
                    // The button receives the remembered click callback and a remembered
                    // composable lambda that renders label through TextContent.
                    ComposableFunctions.button(onClick, null, false, null, null, B0.RememberComposableLambda.e(1306131274, TextContent(label, 6), composer), composer, 1572864, 62)
                } else {
                    composer.R()
                }
                return Unit
            }
            2 -> {
                val scope = second as Ek.ContentHost
                val content = first as ComposableLambda
                val composer = p1 as Composer
                // The flags are cast but unused; this branch has no skip check and always forwards
                // to scope.a.
                p2 as Int
                scope.a(content, composer, r0.h_2.H(7))
                return Unit
            }
            3 -> {
                val state = first as ClockState
                val style = second as ClockStyle
                val composer = p1 as Composer
                val flags = p2 as Int
                composer as androidx.compose.runtime.Composer
                if (composer.O(flags and 1, flags and 3 != 2)) {
                    // Same node sequence as branches 4 and 5: measure policy, key hash,
                    // composition locals and materialized modifier are gathered first, then the
                    // node is created through composer.k when composer.S is true or reused through
                    // composer.k0, then the gathered values are applied.
                    val measurePolicy = L.RowMeasurePolicy.a(L.Arrangements.a, H0.Alignments.j, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val currentCompositionLocalMap = composer.l()
                    val thisModifier = H0.EmptyModifier.a
                    val thisModifier2 = H0.MaterializeModifier.c(thisModifier, composer)
                    val composeNode = i1.ComposeUiNodeCompanion.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(composeNode)
                    } else {
                        composer.k0()
                    }
                    r0.h_2.E(measurePolicy, i1.ComposeUiNodeCompanion.f, composer)
                    r0.h_2.E(currentCompositionLocalMap, i1.ComposeUiNodeCompanion.e, composer)
                    r0.h_2.E(compositeKeyHash, i1.ComposeUiNodeCompanion.g, composer)
                    r0.h_2.z(composer, i1.ComposeUiNodeCompanion.h)
                    r0.h_2.E(thisModifier2, i1.ComposeUiNodeCompanion.d, composer)
                    val fieldWidth = q0.TimeInputSizes.x
                    val fieldHeight = q0.TimeInputSizes.v
                    val hourModifier = L.SizeModifiers.p(thisModifier, fieldWidth, fieldHeight)
                    // Hour as shown in 24-hour or 12-hour form
                    val hour = if (state.is24Hour()) {
                        // The modulo keeps 24-hour display in 0 to 23, so a stored 24 shows as 0.
                        state.hour() % 24
                    } else if (state.hour() % 12 == 0) {
                        12
                    } else if (ClockFields.isAfternoon(state)) {
                        state.hour() - 12
                    } else {
                        state.hour()
                    }
                    // Hour and minute fields share fieldWidth and fieldHeight and differ only in
                    // value and in the second argument, 0 for hour and 1 for minute.
                    ClockFields.timeField(hour, 0, 199686, hourModifier, style, state, composer)
                    // The separator between the two fields uses its own width and TimeInputSizes.t
                    // as its height.
                    ClockFields.separator(L.SizeModifiers.p(thisModifier, ClockFields.separatorWidth, q0.TimeInputSizes.t), composer, 6)
                    val minuteModifier = L.SizeModifiers.p(thisModifier, fieldWidth, fieldHeight)
                    ClockFields.timeField(state.minute(), 1, 199686, minuteModifier, style, state, composer)
                    // Called once both fields and the separator are emitted, pairing with
                    // composer.a0 above.
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            4 -> {
                val block = first as r0.c0_2
                val content = second as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                composer as androidx.compose.runtime.Composer
                if (composer.O(flags and 1, flags and 3 != 2)) {
                    // No change key here: the callback built from block by H.j1_2 is created only
                    // when the slot is empty, so later recompositions keep the first one even if
                    // block differs.
                    var next: Any? = composer.L()
                    if (next === Composer.Empty) {
                        next = H.j1_2(block, 11)
                        composer.h0(next)
                    }
                    val thisModifier = g1.LayoutModifiers.l(H0.EmptyModifier.a, next as Function1<Any?, Unit>)
                    val measurePolicy = L.BoxMeasurePolicy.d(H0.Alignments.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val currentCompositionLocalMap = composer.l()
                    val thisModifier2 = H0.MaterializeModifier.c(thisModifier, composer)
                    val composeNode = i1.ComposeUiNodeCompanion.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(composeNode)
                    } else {
                        composer.k0()
                    }
                    r0.h_2.E(measurePolicy, i1.ComposeUiNodeCompanion.f, composer)
                    r0.h_2.E(currentCompositionLocalMap, i1.ComposeUiNodeCompanion.e, composer)
                    r0.h_2.E(compositeKeyHash, i1.ComposeUiNodeCompanion.g, composer)
                    r0.h_2.z(composer, i1.ComposeUiNodeCompanion.h)
                    r0.h_2.E(thisModifier2, i1.ComposeUiNodeCompanion.d, composer)
                    // content runs between node setup and composer.p(true), so what it emits
                    // becomes a child of this box.
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            5 -> {
                val tag = second as String
                val content = first as ComposableLambda
                val composer = p1 as Composer
                val flags = p2 as Int
                composer as androidx.compose.runtime.Composer
                if (composer.O(flags and 1, flags and 3 != 2)) {
                    // Keyed on tag: a new C.TestTagSetter is built and stored only when tag
                    // changed or the slot is empty, so the modifier below gets a stable callback.
                    val changed = composer.f(tag)
                    var next: Any? = composer.L()
                    if (changed || next === Composer.Empty) {
                        next = C.TestTagSetter(tag, 26)
                        composer.h0(next)
                    }
                    val thisModifier = q1.u.b(H0.EmptyModifier.a, false, next as Function1<Any?, Unit>)
                    val measurePolicy = L.BoxMeasurePolicy.d(H0.Alignments.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val currentCompositionLocalMap = composer.l()
                    val thisModifier2 = H0.MaterializeModifier.c(thisModifier, composer)
                    val composeNode = i1.ComposeUiNodeCompanion.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(composeNode)
                    } else {
                        composer.k0()
                    }
                    r0.h_2.E(measurePolicy, i1.ComposeUiNodeCompanion.f, composer)
                    r0.h_2.E(currentCompositionLocalMap, i1.ComposeUiNodeCompanion.e, composer)
                    r0.h_2.E(compositeKeyHash, i1.ComposeUiNodeCompanion.g, composer)
                    r0.h_2.z(composer, i1.ComposeUiNodeCompanion.h)
                    r0.h_2.E(thisModifier2, i1.ComposeUiNodeCompanion.d, composer)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            6 -> {
                val content = first as Function3<Any?, Any?, Any?, Any?>
                val scope = second as n0.H0_2
                val composer = p1 as Composer
                val flags = p2 as Int
                composer as androidx.compose.runtime.Composer
                if (composer.O(flags and 1, flags and 3 != 2)) {
                    content.invoke(scope, composer, 6)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
        // Any other id takes p1 as an index and p2 as a value. Lifecycle callbacks are added to
        // the ObjectVector in applier.e, app.internal.H0_2 values are left alone, F0_2 and w0_2
        // values first go through r0.h_2.D with slots and index, then F0_2 is passed to applier.k
        // and w0_2 gets its e() call; other types are ignored.
        val applier = first as B0.RemovedSlotHandler
        val slots = second as u0.k_2
        val index = p1 as Int
        if (p2 is ComposeNodeLifecycleCallback) {
            (applier.e as ObjectVector).b(p2)
        } else if (p2 !is app.internal.H0_2) {
            if (p2 is app.internal.F0_2) {
                r0.h_2.D(slots, index, p2)
                applier.k(p2)
            } else if (p2 is r0.w0_2) {
                r0.h_2.D(slots, index, p2)
                p2.e()
            }
        }
        return Unit
    }
}
