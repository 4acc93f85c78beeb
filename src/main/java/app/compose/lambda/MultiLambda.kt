/*
 * Implements one three-argument function object whose behaviour is fixed at construction by an
 * integer kind, with one captured value cast to whatever type the chosen branch needs. The
 * branches cover these jobs: releasing a coroutine slot or a cancel handle, forwarding an error or
 * a pointer position, applying a requested text selection to two kinds of text field holder,
 * measuring a child under a minimum or computed height, and emitting composable layout nodes for a
 * row, a sheet column and a composed modifier. The composition branches read and write the
 * composer's remembered slots in a fixed order, so every recomposition must request the same
 * sequence of remembered values.
 */
package app.compose.lambda

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import app.callbacks.StateLambda
import app.composable.ComposableBlock
import app.ui.props.ButtonComposables
import app.coroutines.ErrorHandler
import app.events.SelectionEvent
import app.geometry.OffsetValue
import app.logs.Orientation
import app.handles.ClickMode
import app.layout.Arrangement
import app.layout.ColumnPolicyFactory
import app.layout.ColumnScope
import app.layout.ItemPlacer
import app.layout.RowPolicyFactory
import app.layout.SizeModifiers
import app.layout.SpacerComposables
import app.locals.DensityLocals
import app.material.ButtonLabel
import app.material.Gravity
import app.material.InsetsDefaults
import app.material.ReferenceFactory
import app.material.ScrollbarState
import app.material.SheetDimens
import app.material.SheetState
import app.measure.Measurable
import app.measure.MeasureScope
import app.modes.SelectionMode
import modifiers.Alignment
import modifiers.Modifier
import app.modifier.ModifierComposition
import modifiers.ModifierDefaults
import app.modifiers.ModifierLambda
import app.node.ComposeNodeOps
import app.pointer.PointerChange
import app.range.TextRangeFactory
import app.range.TextRangeHolder
import app.internal.Composer
import app.internal.ComposerCompanion
import app.internal.ComposerImpl
import app.internal.ComposerOps
import app.runtime.MutableValue
import app.selection.SelectionController
import app.selection.SelectionDefaults
import app.selection.SizeUpdater
import app.semantics.SemanticsModifiers
import app.sync.CancelHandle
import app.sync.CoroutineSlot
import app.sync.SlotOwner
import app.textfield.HeightHolder
import app.textfield.TextFieldController
import app.textfield.TextFieldSession
import app.unit.ConstraintsFactory
import app.unit.ConstraintsValue
import app.unit.DensityScope
import app.unit.DpValue
import app.unit.IntSizeValue

// Several merged lambda bodies; [kind] selects which one runs.
class MultiLambda(captured: Any?, kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kinds 0 to 10 each have their own branch in invoke, and any other value falls through to the
     * height-measuring else branch.
     */
    val kind: Int = kind
    /**
     * Each branch casts this value to its own expected type, so a kind paired with the wrong
     * captured object fails with a ClassCastException only when invoked.
     */
    val captured: Any? = captured

    /**
     * Builds a kind-2 instance, so invoking it clears and unlocks the given slot.
     */
    constructor(slot: CoroutineSlot, owner: SlotOwner) : this(slot, 2)

    /**
     * Builds a kind-9 instance, which renders the sheet column using the captured sheet state.
     */
    constructor(sheetState: SheetState) : this(sheetState, 9) {
        val content = ButtonComposables.lambda304213221
    }

    /**
     * The meaning of p0, p1 and p2 depends on the kind, and so does the result: Unit for side
     * effects, a Boolean for the selection branches, or a layout result for the measuring
     * branches.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Sentinel returned by rememberedValue for a slot that has not been filled yet; the
        // composition branches compare against it by identity.
        val empty = ComposerCompanion.empty
        val modifierRoot = ModifierDefaults.instance
        when (this.kind) {
            // p0 must be a Throwable; p1 and p2 are ignored.
            0 -> {
                (this.captured as ErrorHandler).invoke(p0 as Throwable)
                return Unit
            }
            // Only p1 is used: the pointer change's position is wrapped in an OffsetValue and
            // handed to the captured callback.
            1 -> {
                (this.captured as Function1<Any?, Any?>).invoke(OffsetValue((p1 as PointerChange).position))
                return Unit
            }
            2 -> {
                var cachedHandle = this.captured
                // Clears the slot's handle field through the shared accessor before unlocking,
                // passing null to both calls.
                CoroutineSlot.handle.set(cachedHandle as CoroutineSlot, null)
                cachedHandle.unlock(null)
                return Unit
            }
            3 -> {
                (this.captured as CancelHandle).release()
                return Unit
            }
            // Kind 4 measures p1 within p2's incoming constraints, with the minimum height raised
            // to the holder's minHeight in pixels and width and maximum height left unbounded.
            4 -> {
                val captured = this.captured as HeightHolder
                val measurable = p0 as MeasureScope
                // Example: minHeight 48dp at density 2 rounds to 96px, which becomes the minimum
                // height passed to the child's measure call.
                val intValue = (p1 as Measurable).measure(ConstraintsFactory.constrain((p2 as ConstraintsValue).value, ConstraintsFactory.create(0, Integer.MAX_VALUE, measurable.roundToPx((captured.minHeight.value as DpValue).value), Integer.MAX_VALUE)))
                // The layout takes exactly the child's measured width and height.
                return measurable.layout(intValue.width, intValue.height, ItemPlacer(intValue, 7))
            }
            5 -> {
                val captured = this.captured as TextFieldController
                var intValue = p0 as Int
                var intValue2 = p1 as Int
                val boolValue = p2 as Boolean
                // When p2 is true, the offsets are used as given; otherwise they are mapped back
                // through offsetMapping.toOriginal into original-text coordinates.
                val intValue3 = if (boolValue) intValue else captured.offsetMapping.toOriginal(intValue)
                val intValue4 = if (boolValue) intValue2 else captured.offsetMapping.toOriginal(intValue2)
                // A non-editable field rejects every request with false and touches no state.
                if (!captured.editable) {
                    return false
                }
                val selectionLong = captured.value.selection
                val rangeMarker = TextRangeHolder.marker
                // The current selection is packed into a Long, with the start in the high 32 bits
                // and the end in the low 32 bits; for example, 3..7 is (3 shl 32) or 7.
                val firstIndex = (selectionLong shr 32).toInt()
                val secondIndex = (selectionLong and 0xffffffffL).toInt()
                // An unchanged selection returns false and emits no event.
                if (intValue3 == firstIndex && intValue4 == secondIndex) {
                    return false
                }
                // Min and max are taken so that a reversed range such as (6, 2) is bounds-checked
                // like (2, 6).
                val min = Math.min(intValue3, intValue4)
                val max = Math.max(intValue3, intValue4)
                val textLength = captured.value.annotated.text.length
                // Example: with text length 5, a request for (2, 6) gives max 6 > 5, so the
                // toolbar is hidden, the click mode is reset and false is returned.
                if (min < 0 || max > textLength) {
                    captured.selectionController.setToolbarVisible(false)
                    captured.selectionController.setClickMode(ClickMode.None)
                    return false
                }
                // The selection is marked active only for a non-collapsed range that arrived with
                // p2 false; collapsed ranges or p2-true requests hide the toolbar instead.
                val handleVisible = !boolValue && intValue3 != intValue4
                if (handleVisible) {
                    captured.selectionController.setSelectionActive(true)
                } else {
                    captured.selectionController.setToolbarVisible(false)
                    captured.selectionController.setClickMode(ClickMode.None)
                }
                // The change goes out through onValueChange with the same annotated text and the
                // new range; captured.value is not written here.
                captured.state.onValueChange.invoke(SelectionEvent(captured.value.annotated, TextRangeFactory.create(intValue3, intValue4), null))
                return true
            }
            6 -> {
                var captured = this.captured as TextFieldSession
                var intValue = p0 as Int
                var intValue2 = p1 as Int
                var boolValue = p2 as Boolean
                // Kind 6 picks the snapshot by p2: the source snapshot when true, otherwise the
                // visual snapshot. Both the bounds check and the comparison use that snapshot's
                // text and selection.
                val textLayoutResult = if (boolValue) captured.textState.source.snapshot() else captured.textState.visualSnapshot()
                val selectionLong = textLayoutResult.selection
                // A disabled session rejects the request before any bounds check.
                if (!captured.enabled) {
                    return false
                }
                val min = Math.min(intValue, intValue2)
                val max = Math.max(intValue, intValue2)
                val textLength = textLayoutResult.text.length
                if (min < 0 || max > textLength) {
                    return false
                }
                val rangeMarker = TextRangeHolder.marker
                val firstIndex = (selectionLong shr 32).toInt()
                val secondIndex = (selectionLong and 0xffffffffL).toInt()
                // Unlike kind 5, an unchanged selection counts as success and returns true without
                // writing anything.
                if (intValue == firstIndex && intValue2 == secondIndex) {
                    return true
                }
                val newSelection = TextRangeFactory.create(intValue, intValue2)
                val handleVisible = !boolValue && intValue != intValue2
                if (handleVisible) {
                    captured.selectionState.updateMode(SelectionMode.Selection)
                } else {
                    captured.selectionState.updateMode(SelectionMode.None)
                }
                // Requests with p2 true go through setSelectionRaw; all others go through
                // setSelection.
                if (boolValue) {
                    captured.textState.setSelectionRaw(newSelection)
                } else {
                    captured.textState.setSelection(newSelection)
                }
                return true
            }
            7 -> {
                val captured = this.captured as SelectionController
                val float = (p0 as Modifier)
                val composer = p1 as Composer
                val composerImpl = composer as ComposerImpl
                // This group is closed by end(false) below, and the three rememberedValue reads
                // inside it must keep their order: size state, then position callback, then size
                // callback.
                composerImpl.startReplaceGroup(1980580247)
                val dispatcherLocal = composerImpl.consume(DensityLocals.localDensity) as DensityScope
                // The size state is created once with IntSizeValue(0L) and survives
                // recompositions, so both callbacks share one mutable size.
                var sizeState = composerImpl.rememberedValue()
                if (sizeState === empty) {
                    sizeState = ComposerOps.mutableStateOf(IntSizeValue(0L))
                    composerImpl.updateRememberedValue(sizeState)
                }
                val mutableSize = sizeState as MutableValue
                // The position callback is rebuilt when the captured controller instance changes,
                // and the size callback when the density changes; otherwise the remembered ones
                // are reused.
                val managerChanged = composerImpl.changedInstance(captured)
                var positionCallback = composerImpl.rememberedValue()
                if (managerChanged || positionCallback === empty) {
                    positionCallback = StateLambda(7, captured, mutableSize)
                    composerImpl.updateRememberedValue(positionCallback)
                }
                val positionFn = positionCallback as Function0<Any?>
                val densityChanged = composerImpl.changed(dispatcherLocal)
                var sizeCallback = composerImpl.rememberedValue()
                if (densityChanged || sizeCallback === empty) {
                    sizeCallback = SizeUpdater(dispatcherLocal, mutableSize, 0)
                    composerImpl.updateRememberedValue(sizeCallback)
                }
                val sizeFn = sizeCallback as Function1<Any?, Any?>
                val magnifierSpec = SelectionDefaults.spec
                // p0 is the incoming modifier, extended with a composed ModifierLambda of kind 4
                // that receives both callbacks.
                val result = ModifierComposition.composed(float, ModifierLambda(4, positionFn, sizeFn))
                composerImpl.end(false)
                return result
            }
            // Kind 8 emits one layout node with a row policy (start arrangement, top alignment)
            // and a semantics modifier remembered once. Inside it come a spacer of
            // InsetsDefaults.gap height and then the captured content.
            8 -> {
                val captured = this.captured as ComposableBlock
                val composer = p1 as Composer
                val composerImpl = composer as ComposerImpl
                var semanticsBlock = composerImpl.rememberedValue()
                if (semanticsBlock === empty) {
                    semanticsBlock = ReferenceFactory(9)
                    composerImpl.updateRememberedValue(semanticsBlock)
                }
                val rowModifier = SemanticsModifiers.semantics(modifierRoot, semanticsBlock as Function1<Any?, Any?>)
                val navigationPadding = RowPolicyFactory.create(Arrangement.start, Alignment.top, composer, 0)
                // The compound key hash and the current locals are read before the node starts,
                // because they are written into it by the updates below.
                val bounds = composerImpl.compoundKey.hashCode()
                val pivot = composerImpl.currentLocals()
                val logicalGroup = ModifierComposition.materialize(rowModifier, composer)
                val applier = ComposeNodeOps.nodeFactory
                composerImpl.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(applier)
                } else {
                    composerImpl.useNode()
                }
                // The updates set, in order, the measure policy, the locals, the key hash and the
                // materialized modifier; end(true) below closes the node.
                ComposerOps.update(navigationPadding, ComposeNodeOps.setMeasurePolicy, composer)
                ComposerOps.update(pivot, ComposeNodeOps.setLocals, composer)
                ComposerOps.update(bounds, ComposeNodeOps.setKeyHash, composer)
                ComposerOps.updateKeyHash(composer, ComposeNodeOps.applyKeyHash)
                ComposerOps.update(logicalGroup, ComposeNodeOps.setModifier, composer)
                SpacerComposables.spacer(SizeModifiers.height(modifierRoot, InsetsDefaults.gap), composer)
                captured.invoke(composer, 0)
                composerImpl.end(true)
                return Unit
            }
            9 -> {
                val captured = this.captured as SheetState
                val componentStack = ButtonComposables.lambda304213221
                val composer = p1 as Composer
                val composerImpl = composer as ComposerImpl
                // The maximum sheet height is two thirds of the screen height in dp; for example,
                // a 900dp screen gives 600dp.
                val arrangement = (composerImpl.consume(LocalConfiguration) as Configuration).screenHeightDp * 0.6666667f
                val defaultMinHeight = SheetDimens.minHeight
                val clampedTop2 = DpValue(defaultMinHeight)
                val clampedTop3 = DpValue(arrangement)
                // The minimum height is the smaller of SheetDimens.minHeight and that maximum, so
                // heightIn never receives a minimum above its maximum; for example, a 700dp
                // minimum on a 900dp screen becomes 600dp.
                val dpValue = if (clampedTop2 > clampedTop3) clampedTop3 else clampedTop2
                val heightModifier = SizeModifiers.heightIn(modifierRoot, dpValue.value, arrangement)
                val arrangementVerticalMain = Arrangement.top
                val arrangementHorizontalCross = Alignment.start
                val rowMeasurePolicy = ColumnPolicyFactory.create(arrangementVerticalMain, arrangementHorizontalCross, composer, 0)
                val bounds = composerImpl.compoundKey.hashCode()
                val pivot = composerImpl.currentLocals()
                val cachedInsets = ModifierComposition.materialize(heightModifier, composer)
                val applier = ComposeNodeOps.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(applier)
                } else {
                    composerImpl.useNode()
                }
                ComposerOps.update(rowMeasurePolicy, ComposeNodeOps.setMeasurePolicy, composer)
                ComposerOps.update(pivot, ComposeNodeOps.setLocals, composer)
                ComposerOps.update(bounds, ComposeNodeOps.setKeyHash, composer)
                ComposerOps.updateKeyHash(composer, ComposeNodeOps.applyKeyHash)
                ComposerOps.update(cachedInsets, ComposeNodeOps.setModifier, composer)
                // The label is drawn in the sheet's handle colour before the column content, so it
                // is the first child of the column.
                ButtonLabel.draw(null, 0.0f, captured.handleColor, composer, 0, 3)
                // The content receives ColumnScope.instance with changed flags 6.
                componentStack.invoke(ColumnScope.instance, composer, 6)
                composerImpl.end(true)
                return Unit
            }
            10 -> {
                val captured = this.captured as ScrollbarState
                val innerLayout = p0 as MeasureScope
                // Kind 10 measures the child with the incoming constraints unchanged.
                val innerPlaceable = (p1 as Measurable).measure((p2 as ConstraintsValue).value)
                val dpValue = Float.NaN
                // A NaN offset selects half the cross size: half the width for vertical
                // orientation, half the height otherwise. For example, a vertical child 12px wide
                // gives 6.
                val resolvedOffset = if (DpValue.isEqual(dpValue, Float.NaN)) {
                    if (captured.orientation == Orientation.Vertical) (innerPlaceable.width / 2) else (innerPlaceable.height / 2)
                } else {
                    innerLayout.roundToPx(dpValue)
                }
                val alignBaseline = mapOf(
                    Gravity.line to resolvedOffset
                )
                // The layout matches the child's size and reports the offset as the Gravity.line
                // alignment line.
                return innerLayout.layoutWithLines(innerPlaceable.width, innerPlaceable.height, alignBaseline, ItemPlacer(innerPlaceable, 16))
            }
            else -> {
                // The captured function is called on every measure, so the minimum height follows
                // its current DpValue; NaN means no minimum, which gives 0.
                val dpFn = this.captured as Function0<Any?>
                val padding = p0 as MeasureScope
                val child = p1 as Measurable
                val parentConstraints = p2 as ConstraintsValue
                val top = (dpFn.invoke() as DpValue).value
                val max = parentConstraints.value
                val minHeight = if (!DpValue.isEqual(top, Float.NaN)) padding.roundToPx(top) else 0
                // Example: 40dp at density 2 rounds to 80px before constrainHeight fits it against
                // the parent constraints.
                val constrainedHeight = ConstraintsFactory.constrainHeight(minHeight, max)
                // The child is measured against a copy of the parent constraints that carries the
                // computed height.
                val Constraints = ConstraintsValue.copy(parentConstraints.value, 0, 0, constrainedHeight, 0, 11)
                val intValue = child.measure(Constraints)
                return padding.layout(intValue.width, intValue.height, ItemPlacer(intValue, 17))
            }
        }
    }
}
