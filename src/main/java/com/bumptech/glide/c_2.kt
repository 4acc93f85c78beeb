package com.bumptech.glide

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshotFlow
import app.ui.props.ModifierRegistry
import app.ui.state.ExpoPropsBox
import builtins.BuiltInsVersion
import content.ContentScope
import content.compose
import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.PlainTooltipView
import expo.modules.ui.RichTooltipView
import expo.modules.ui.TooltipBoxViewProps
import java.io.InputStream

/** Shrunk helpers; d is Expo UI's tooltip box. */
object c_2 {
    /** Reads the built-ins format version at the start of [stream]. */
    @JvmStatic
    fun y(stream: InputStream): BuiltInsVersion = BuiltInsVersion.Companion.readFrom(stream)

    /**
     * Expo UI's tooltip box, as ComposeContentAdapter calls it (composer and flags last): Material3's
     * TooltipBox whose tooltip is the view's PlainTooltipView / RichTooltipView children and whose anchor
     * is its other children. [stateBox] holds the TooltipState (one is remembered and put there while it
     * holds none); [visibleBox] follows whether the tooltip shows.
     */
    @JvmStatic
    fun d(scope: ContentScope, props: TooltipBoxViewProps, stateBox: ExpoPropsBox, visibleBox: ExpoPropsBox, composer: Composer, changed: Int) =
        composer.compose { TooltipBoxContent(scope, props, stateBox, visibleBox) }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun TooltipBoxContent(scope: ContentScope, props: TooltipBoxViewProps, stateBox: ExpoPropsBox, visibleBox: ExpoPropsBox) {
        val remembered = rememberTooltipState(isPersistent = props.isPersistent)
        val state = stateBox.value as? TooltipState ?: remembered.also { (stateBox as MutableState<Any?>).value = it }
        LaunchedEffect(state) { snapshotFlow { state.isVisible }.collect { (visibleBox as MutableState<Any?>).value = it } }
        val children = (0 until scope.container.childCount).mapNotNull { scope.container.getChildAt(it) as? ExpoComposeView<*> }
        val (tips, anchor) = children.partition { it is PlainTooltipView || it is RichTooltipView }
        val rich = tips.any { it is RichTooltipView }
        TooltipBox(
            if (rich) TooltipDefaults.rememberRichTooltipPositionProvider() else TooltipDefaults.rememberPlainTooltipPositionProvider(),
            {
                for (tip in tips) key(tip) {
                    if (tip is RichTooltipView) RichTooltip { tip.Content(scope.composableScope) } else PlainTooltip { tip.Content(scope.composableScope) }
                }
            },
            state,
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            focusable = props.focusable,
            enableUserInput = props.enableUserInput,
        ) { Box { for (view in anchor) key(view) { view.Content(scope.composableScope) } } }
    }
}
