package app.ui.support

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit

/** Compose's members under the shrunk names MappingFunction's kinds use. */
internal val ContentDrawScope.a: DrawScope get() = this

/** drawContent. */
internal fun ContentDrawScope.a() = drawContent()

internal val DrawScope.b: DrawContext get() = drawContext

/** The size a transform saves. */
internal fun DrawContext.A(): Size = size

internal fun DrawContext.p(): Canvas = canvas

internal fun Canvas.q() = save()

internal val DrawContext.b: DrawTransform get() = transform

/** clipRect with Compose's clip op number (0 difference, 1 intersect). */
internal fun DrawTransform.f(left: Float, top: Float, right: Float, bottom: Float, op: Int) =
    clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)

internal val AnnotatedString.Range<*>.b: Int get() = start
internal val AnnotatedString.Range<*>.c: Int get() = end
internal val TextUnit.a: TextUnit get() = this

/** [builder] with [value] and [end] appended, as a string. */
internal fun pd.d_2.j(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()

/** Sets a semantics property. */
internal fun <T> androidx.compose.ui.semantics.SemanticsPropertyReceiver.a(key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>, value: T) = set(key, value)
