/*
 * Maps Expo UI layout props onto Compose's Box, Row, Column and FlowRow. Each body applies the
 * registered modifiers, converts the arrangement and alignment props with the private helpers
 * below, and renders the container's children in a UIComposableScope carrying the matching layout
 * scope. Each body runs inside a restart group keyed by a base key plus its index, so
 * recomposition re-enters through LayoutContent with that same index. Absent or unlisted prop
 * values fall back to Start, Top or TopStart.
 */
package com.bumptech.glide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.schema.ClassDescriptor
import app.ui.props.LayoutContent
import app.ui.props.ModifierRegistry
import app.ui.props.UIComposableScope
import content.ContentScope
import expo.modules.ui.LayoutProps
import expo.modules.ui.convertibles.ContentAlignment
import expo.modules.ui.convertibles.HorizontalAlignment
import expo.modules.ui.convertibles.HorizontalArrangementCustom
import expo.modules.ui.convertibles.HorizontalArrangementDefault
import expo.modules.ui.convertibles.VerticalAlignment
import expo.modules.ui.convertibles.VerticalArrangementCustom
import expo.modules.ui.convertibles.VerticalArrangementDefault
import records.RecordData

/**
 * Shared statics of the shrunk build: Y turns a record's data into a value of the described class;
 * a, b, d and f are Expo UI's Box, Row, Column and FlowRow bodies (LayoutContent restarts them); n
 * opens a trace section (closed by Trace.endSection).
 */
object f_2 {
    /** The text field whose focus is given back once the window has it again. */
    @JvmField
    var f: java.lang.ref.WeakReference<*>? = null

    @JvmStatic
    fun Y(record: RecordData, descriptor: ClassDescriptor): Any? = null

    /**
     * Index 0: the children get a UIComposableScope carrying the BoxScope, so their modifiers can
     * use Box-only alignment.
     */
    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun a(scope: ContentScope, props: LayoutProps) = Restartable(scope, props, 0) {
        Box(
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            contentAlignment = contentAlignment(props.contentAlignment),
        ) { scope.container.Children(UIComposableScope(boxScope = this)) }
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun b(scope: ContentScope, props: LayoutProps) = Restartable(scope, props, 1) {
        // Positional arguments follow Row's order, which is modifier, horizontal arrangement, then
        // vertical alignment; the RowScope lets children use weight and row alignment modifiers.
        Row(
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            horizontalArrangement(props),
            verticalAlignment(props.verticalAlignment),
        ) { scope.container.Children(UIComposableScope(rowScope = this)) }
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun d(scope: ContentScope, props: LayoutProps) = Restartable(scope, props, 2) {
        // Column takes vertical arrangement before horizontal alignment, the reverse of Row, so
        // the helpers swap places here.
        Column(
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            verticalArrangement(props),
            horizontalAlignment(props.horizontalAlignment),
        ) { scope.container.Children(UIComposableScope(columnScope = this)) }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun f(scope: ContentScope, props: LayoutProps) = Restartable(scope, props, 3) {
        // FlowRow's second and third positional parameters are its horizontal and vertical
        // arrangements, so both axes use arrangement helpers and no alignment is passed.
        FlowRow(
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            horizontalArrangement(props),
            verticalArrangement(props),
        ) { scope.container.Children(UIComposableScope(rowScope = this)) }
    }

    /** Runs [content] in a restart group whose restart is LayoutContent of [index]. */
    @Composable
    private inline fun Restartable(scope: ContentScope, props: LayoutProps, index: Int, content: @Composable () -> Unit) {
        // Each body gets its own group key, the base plus its index; for FlowRow, index 3, that is
        // -1127306857. Distinct keys keep one layout's slots from being matched against another's.
        val composer = currentComposer.startRestartGroup(-1127306860 + index)
        content()
        // endRestartGroup returns null when nothing read inside needs a restart; otherwise
        // recomposition calls a LayoutContent built from the same scope, props and index,
        // forwarding the composer and changed flags.
        composer.endRestartGroup()?.updateScope { c, changed -> LayoutContent(scope, props, 0, index).invoke(c, changed) }
    }

    /**
     * A custom arrangement gaps children by spacedBy dp, or 0 when unset, so spacedBy 12 gives
     * Arrangement.spacedBy(12.dp); an absent prop, START or any other value gives Start.
     */
    private fun horizontalArrangement(props: LayoutProps): Arrangement.Horizontal =
        when (val value = props.horizontalArrangement?.value) {
            is HorizontalArrangementCustom -> Arrangement.spacedBy((value.spacedBy ?: 0).dp)
            HorizontalArrangementDefault.END -> Arrangement.End
            HorizontalArrangementDefault.CENTER -> Arrangement.Center
            HorizontalArrangementDefault.SPACE_BETWEEN -> Arrangement.SpaceBetween
            HorizontalArrangementDefault.SPACE_AROUND -> Arrangement.SpaceAround
            HorizontalArrangementDefault.SPACE_EVENLY -> Arrangement.SpaceEvenly
            else -> Arrangement.Start
        }

    /**
     * Mirrors horizontalArrangement on the vertical axis: custom spacing in dp, the named
     * defaults, else Top for an absent prop or TOP.
     */
    private fun verticalArrangement(props: LayoutProps): Arrangement.Vertical =
        when (val value = props.verticalArrangement?.value) {
            is VerticalArrangementCustom -> Arrangement.spacedBy((value.spacedBy ?: 0).dp)
            VerticalArrangementDefault.BOTTOM -> Arrangement.Bottom
            VerticalArrangementDefault.CENTER -> Arrangement.Center
            VerticalArrangementDefault.SPACE_BETWEEN -> Arrangement.SpaceBetween
            VerticalArrangementDefault.SPACE_AROUND -> Arrangement.SpaceAround
            VerticalArrangementDefault.SPACE_EVENLY -> Arrangement.SpaceEvenly
            else -> Arrangement.Top
        }

    private fun verticalAlignment(value: VerticalAlignment?): Alignment.Vertical = when (value) {
        VerticalAlignment.BOTTOM -> Alignment.Bottom
        VerticalAlignment.CENTER -> Alignment.CenterVertically
        else -> Alignment.Top
    }

    private fun horizontalAlignment(value: HorizontalAlignment?): Alignment.Horizontal = when (value) {
        HorizontalAlignment.END -> Alignment.End
        HorizontalAlignment.CENTER -> Alignment.CenterHorizontally
        else -> Alignment.Start
    }

    /**
     * Each named position maps to its Compose alignment; null or TOP_START falls to TopStart,
     * which is also Box's own default.
     */
    fun contentAlignment(value: ContentAlignment?): Alignment = when (value) {
        ContentAlignment.TOP_CENTER -> Alignment.TopCenter
        ContentAlignment.TOP_END -> Alignment.TopEnd
        ContentAlignment.CENTER_START -> Alignment.CenterStart
        ContentAlignment.CENTER -> Alignment.Center
        ContentAlignment.CENTER_END -> Alignment.CenterEnd
        ContentAlignment.BOTTOM_START -> Alignment.BottomStart
        ContentAlignment.BOTTOM_CENTER -> Alignment.BottomCenter
        ContentAlignment.BOTTOM_END -> Alignment.BottomEnd
        else -> Alignment.TopStart
    }

    /**
     * Starts a named trace section on the calling thread; each call must be paired with
     * Trace.endSection on that same thread, in nested order.
     */
    @JvmStatic
    fun n(section: String) = android.os.Trace.beginSection(section)
}
