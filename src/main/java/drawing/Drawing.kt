package drawing

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import layout.NodeEmitter

object Drawing {
    /** Compose's drawBehind: [draw] runs with the DrawScope before the content. */
    @JvmStatic
    fun drawBehind(modifier: Modifier, draw: (Any?) -> Unit): Modifier = modifier.drawBehind { draw(this) }

    /** Compose's Canvas: an empty node of the modifier's size that draws with [onDraw]. */
    fun canvas(modifier: Modifier, onDraw: (Any?) -> Any?, composer: Composer, flags: Int) {
        val drawn = modifier.drawBehind { onDraw(this as DrawScope) }
        NodeEmitter.emit(composer, drawn, MeasurePolicy { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }) {}
    }

    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color), shape)
}

/** Reads the property [name] of [receiver] (a property reference of [owner]). */
class PropertyLambda(
    val kind: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val arity: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val getter = "get" + name.replaceFirstChar { it.uppercase() }
        return owner.methods.first { it.parameterCount == 0 && (it.name == name || it.name == getter) }.invoke(receiver)
    }
}

/** Semantics that tag the node with [tag] (kind picks the use; 18: a tab's label). */
class StringTagLambda(val tag: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).testTag = tag
        return Unit
    }
}
