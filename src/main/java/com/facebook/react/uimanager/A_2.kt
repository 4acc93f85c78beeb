/*
 * Gathers static helpers that don't depend on each other: a null check, a message formatter, a
 * one-decimal float formatter and two Material dividers. The dividers share the private
 * Restartable wrapper. It opens a restart group keyed by divider kind, composes the divider, then
 * registers how to recompose that kind later.
 */
package com.facebook.react.uimanager

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.ui.props.DividerContent
import app.ui.props.ModifierRegistry
import com.bumptech.glide.e_2
import content.ContentScope
import expo.modules.ui.DividerProps

/** Precondition checks of the shrunk build (a Firestore Preconditions copy under React Native's package; H formats their messages, g0 a corner radius); a and f are Expo UI's horizontal and vertical dividers (DividerContent restarts them). */
open class A_2 {
  companion object {
    @JvmStatic
    fun <T> m(reference: T?, errorMessage: Any?): T {
        // errorMessage is turned into text only on failure, so a costly message object costs
        // nothing when the reference is present; a null message gives the text "null".
        if (reference == null) {
            throw NullPointerException(errorMessage.toString())
        }
        return reference
    }

    /** Guava's lenientFormat: each %s takes the next argument; arguments left over are appended in brackets. */
    @JvmStatic
    fun H(template: String?, vararg args: Any?): String {
        // A null template becomes the text "null" rather than failing.
        val text = template.toString()
        // Leaves room for about 16 characters per argument on top of the template, so most
        // messages never make the builder grow.
        val builder = StringBuilder(text.length + 16 * args.size)
        var start = 0
        var i = 0
        while (i < args.size) {
            val at = text.indexOf("%s", start)
            // Stops at the first missing placeholder. For example H("a %s b", 1, 2) puts 1 in the
            // gap, copies " b", then appends the unused 2 to give "a 1 b [2]".
            if (at == -1) break
            builder.append(text, start, at).append(args[i++])
            start = at + 2
        }
        builder.append(text, start, text.length)
        if (i < args.size) {
            builder.append(" [").append(args[i++])
            while (i < args.size) builder.append(", ").append(args[i++])
            builder.append(']')
        }
        return builder.toString()
    }

    /** Compose geometry's toStringAsFixed(1): [value] rounded to one decimal. */
    @JvmStatic
    fun g0(value: Float): String {
        // NaN and infinities skip rounding, since Math.round would turn NaN into 0 and infinities
        // into Long extremes.
        if (value.isNaN() || value.isInfinite()) return value.toString()
        // Rounds half up on the tenfold value: 2.25f gives 22.5, then 23, then "2.3"; -2.25f gives
        // -22.5, then -22, then "-2.2".
        return (Math.round(value * 10.0) / 10.0).toFloat().toString()
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun a(scope: ContentScope, props: DividerProps) = Restartable(scope, props, 0) {
        HorizontalDivider(
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            props.thickness?.dp ?: DividerDefaults.Thickness,
            e_2.x(props.color) ?: DividerDefaults.color,
        )
    }

    @Composable
    @NonRestartableComposable
    @JvmStatic
    fun f(scope: ContentScope, props: DividerProps) = Restartable(scope, props, 1) {
        VerticalDivider(
            ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
            props.thickness?.dp ?: DividerDefaults.Thickness,
            e_2.x(props.color) ?: DividerDefaults.color,
        )
    }

    @Composable
    private inline fun Restartable(scope: ContentScope, props: DividerProps, kind: Int, content: @Composable () -> Unit) {
        // Adding kind to the base key gives horizontal (0) and vertical (1) dividers separate
        // restart groups.
        val composer = currentComposer.startRestartGroup(-1532398830 + kind)
        content()
        // A null result from endRestartGroup skips registration; otherwise recomposition goes
        // through DividerContent with the same scope, props and kind.
        composer.endRestartGroup()?.updateScope { c, changed -> DividerContent(scope, props, 0, kind).invoke(c, changed) }
    }
  }
}
