/*
 * Emits Compose layout nodes by hand and supplies the box and column measure policies they lay out
 * with. NodeEmitter reads the key hash, locals and materialized modifier before starting the node.
 * It writes them onto the node with the policy, composes the children, then closes the group.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.internal.currentLocalMap
import app.internal.endGroup
import modifiers.ModifierMaterializer
import nodes.NodeOps
import runtime.ComposeOps

/** Emits one layout node with [modifier] and [policy], its children made by [content]. */
object NodeEmitter {
    fun emit(composer: Composer, modifier: Modifier, policy: MeasurePolicy, content: () -> Unit) {
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(modifier, composer)
        composer.startReusableNode()
        // A new node is created only while the composer is inserting; on recomposition the
        // existing node is reused.
        if (composer.inserting) composer.createNode(NodeOps.nodeFactory) else composer.useNode()
        ComposeOps.set(policy, NodeOps.setMeasurePolicy, composer)
        ComposeOps.set(localMap, NodeOps.setLocalMap, composer)
        ComposeOps.set(keyHash, NodeOps.setCompositeKeyHash, composer)
        ComposeOps.set(materialized, NodeOps.setModifier, composer)
        // Children compose inside the node's group, before it is closed, so they become this
        // node's children.
        content()
        composer.endGroup(true)
    }
}

object Arrangements {
    val top: Arrangement.Vertical = Arrangement.Top
    val defaultVertical: Arrangement.Vertical = Arrangement.Top
}

object BoxLayout {
    /** Children stacked, each placed by [alignment]; the box is as big as its largest child. */
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val childConstraints = if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)
        // Minimum constraints reach the children only when propagateMinConstraints is set.
        val placeables = measurables.map { it.measure(childConstraints) }
        // The box takes its largest child's size, never below the minimum. Min width 100 with
        // children 60 and 80 wide gives 100, and no children give the minimums.
        val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
        val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
        layout(width, height) {
            // A 60-wide child in a 100-wide box sits at x 0 with a start alignment and at x 40
            // with an end one.
            placeables.forEach { it.place(alignment.align(IntSize(it.width, it.height), IntSize(width, height), layoutDirection)) }
        }
    }

    /** Compose's Box(modifier): an empty box. */
    fun box(modifier: Modifier, composer: Composer, flags: Int) {
        NodeEmitter.emit(composer, modifier, measurePolicy(Alignment.TopStart, false)) {}
    }
}

object ColumnLayout {
    /** Children one under another from the top, each placed across by [alignment]. */
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, flags: Int): MeasurePolicy =
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Constraints.Infinity)) }
            // Children were measured with unbounded height, so the column's height is their sum,
            // raised to the minimum if smaller.
            val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
            val height = maxOf(constraints.minHeight, placeables.sumOf { it.height })
            layout(width, height) {
                var y = 0
                placeables.forEach {
                    // y advances by each child's height, so children 20 and 30 tall sit at y 0 and
                    // 20.
                    it.place(alignment.align(it.width, width, layoutDirection), y)
                    y += it.height
                }
            }
        }
}

/** Aligns its content across its width. */
fun HorizontalAlignElement(alignment: Alignment.Horizontal): Modifier = Modifier.wrapContentWidth(alignment)

object LayoutModifiers {
    fun withSize(modifier: Modifier, size: Dp): Modifier = modifier.size(size)
}
