/*
 * Hands Compose layout building blocks to callers as static fields and functions. It gives default
 * arrangements, row and column measure policies, a placement lambda, dp height modifiers and a
 * Spacer. The row policy goes through L.RowMeasurePolicy.a and the column policy through
 * ColumnLayout.measurePolicy, both with the caller's composer and changed flags passed on
 * unchanged.
 */
package app.layout

import androidx.compose.foundation.layout.Arrangement as ComposeArrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.Dp
import content.compose
import layout.ColumnLayout

/** Arrangements: [start] across, [top] down. */
object Arrangement {
    /**
     * Packs children against the start edge, which is the right edge in right-to-left layouts.
     */
    @JvmField val start: ComposeArrangement.Horizontal = ComposeArrangement.Start
    /**
     * Packs children from the top with no spacing between them.
     */
    @JvmField val top: ComposeArrangement.Vertical = ComposeArrangement.Top
}

/** A row's measure policy. */
object RowPolicyFactory {
    /**
     * JvmStatic lets Java call create on the object without INSTANCE.
     */
    @JvmStatic
    fun create(arrangement: ComposeArrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        L.RowMeasurePolicy.a(arrangement, alignment, composer, changed)
}

/** A column's measure policy. */
object ColumnPolicyFactory {
    @JvmStatic
    fun create(arrangement: ComposeArrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnLayout.measurePolicy(arrangement, alignment, composer, changed)
}

/** Places [placeable] at the layout's origin (merged lambda; kinds 7, 16, 17 place it the same way). */
class ItemPlacer(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    /**
     * placeRelative mirrors x in right-to-left layouts, so offset 0 keeps the placeable at the
     * start edge for every kind.
     */
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.placeRelative(0, 0) }
}

/** Size modifiers in dp. */
object SizeModifiers {
    /**
     * The float is wrapped as Dp, so 16f means 16 dp, not pixels.
     */
    @JvmStatic
    fun height(modifier: androidx.compose.ui.Modifier, height: Float) = modifier.height(Dp(height))

    /**
     * Bounds the measured height. With min 48 and max 200, a child wanting 300 dp measures at 200.
     */
    @JvmStatic
    fun heightIn(modifier: androidx.compose.ui.Modifier, min: Float, max: Float) =
        modifier.heightIn(Dp(min), Dp(max))
}

/** Spacer(modifier). */
object SpacerComposables {
    /**
     * Spacer draws nothing and only takes the space its modifier gives.
     */
    @JvmStatic
    fun spacer(modifier: androidx.compose.ui.Modifier, composer: Composer) = composer.compose { Spacer(modifier) }
}
