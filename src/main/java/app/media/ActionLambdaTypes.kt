package app.media

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A transition as ActionLambda's effects see it: its animations and child transitions. */
typealias AnimationGroup = StateOwner

/**
 * What ActionLambda's effects undo when they leave the composition: kind 0 an infinite transition's
 * animation, 1 a child transition, 2 a deferred animation's value, 3 a transition's animation.
 */
class RegistrationDisposer(private val kind: Int, private val owner: Any?, private val item: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (owner as RedrawSignal).sessions.remove(item)
            1 -> (owner as StateOwner).childGroups.remove(item)
            2 -> (item as StateFactory).stateRef.value?.let { (owner as StateOwner).dispatchers.remove(it.entry) }
            else -> (owner as StateOwner).dispatchers.remove(item)
        }
    }
}

/** The coroutine ActionLambda 1 starts for a transition (no work of its own yet). */
class GroupLaunchLambda(private val group: StateOwner, private val completion: Continuation<*>?) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}

/** ActionLambda 1's effect result: nothing to undo. */
class GroupDisposeResult : DisposableEffectResult {
    override fun dispose() {}
}

/**
 * DrawScope.drawPath with a brush, as its default-argument bridge takes it: each bit of [mask] set
 * from 4 on (alpha, style, colour filter, blend mode) leaves that argument at its default.
 */
fun DrawScope.Companion.drawPathBrush(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, blendMode: Int, mask: Int) =
    scope.drawPath(
        path, brush,
        if (mask and 4 != 0) 1f else alpha,
        if (mask and 8 != 0 || style == null) Fill else style,
        if (mask and 16 != 0) null else colorFilter,
        if (mask and 32 != 0) DrawScope.DefaultBlendMode else blendModes.getOrElse(blendMode) { DrawScope.DefaultBlendMode },
    )

/** DrawScope.drawPath with a colour (packed as Color packs it), defaults chosen by [mask] as in [drawPathBrush]. */
fun DrawScope.Companion.drawPathColor(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(
        path, Color(color.toULong()),
        if (mask and 4 != 0) 1f else alpha,
        if (mask and 8 != 0 || style == null) Fill else style,
    )

/** Compose's blend modes in the order of their values. */
private val blendModes = BlendMode.run {
    listOf(Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate, Screen, Overlay,
        Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion, Multiply, Hue, Saturation, Color, Luminosity)
}
