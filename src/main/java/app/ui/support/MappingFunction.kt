/*
 * Gathers many one-argument callbacks into one class, with id choosing the branch in invoke.
 * Branches range from semantics setters and value mappers to restorers that rebuild text styling
 * objects from saved lists, a main-thread poster and a draw wrapper that restores renderer state
 * afterwards. Ids 0 to 28 have their own branches and every other id restores a TextIndent.
 */
package app.ui.support

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import expo.modules.video.records.VideoSource
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles

class MappingFunction(@JvmField val id: Int) : Function1<Any?, Any?> {

    /**
     * Always yields id 21; the state argument is not kept.
     */
    constructor(state: app.internal.W_2) : this(21)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                q1.SemanticsSetters.q(p1 as SemanticsPropertyReceiver)
                return Unit
            }
            1 -> {
                q1.SemanticsSetters.m(p1 as SemanticsPropertyReceiver, 1)
                return Unit
            }
            2 -> {
                val v = p1 as Float
                // Returns 1 only strictly inside 0.1 to 0.95: 0.5 gives 1, while 0.1 and 0.97 give
                // 0; NaN fails both comparisons and so gives 1.
                return if (!(v <= 0.1f) && !(v >= 0.95f)) 1.0f else 0.0f
            }
            3 -> {
                p1 as g1.PlacementFunctions
                return Unit
            }
            4 -> {
                q1.SemanticsSetters.m(p1 as SemanticsPropertyReceiver, 8)
                return Unit
            }
            5 -> {
                val vec = p1 as List<Any?>
                // The list starts with an Int index and a Float fraction, and the whole list also
                // goes to Q.SavedPageCount.
                val index = vec[0] as Int
                val fraction = vec[1] as Float
                return m0.q_2(index, fraction, Q.SavedPageCount(vec, 3))
            }
            6 -> {
                val vec = p1 as List<Any?>
                val index = vec[0] as Int
                val fraction = vec[1] as Float
                return m0.r_2(index, fraction, Q.SavedPageCount(vec, 4))
            }
            7 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            8 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            9 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.a(q1.A_2.y, Unit)
                return Unit
            }
            10 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            11 -> {
                val node = p1 as TraversableNode
                val parentNode = node as n0.TraversableDrawNode
                parentNode.p = false
                i1.NodeInvalidation.o(parentNode)
                // After clearing p and calling i1.NodeInvalidation.o, always returns false.
                return false
            }
            12 -> {
                val it = p1 as of.ScreenFragmentWrapper
                return it.a()
            }
            13 -> {
                val it = p1 as of.ScreenFragmentWrapper
                return it as of.ScreenFragment
            }
            14 -> {
                val it = p1 as of.ScreenFragmentWrapper
                // True only when the holder's l() reports INACTIVE; any other activity state gives
                // false.
                return (it as of.ScreenFragmentHolder).l().activityState == of.ActivityState.INACTIVE
            }
            15 -> {
                val runnable = p1 as Runnable
                val mainLooper = Looper.getMainLooper()
                // Handler.post queues the runnable on the main looper, so it runs later on the
                // main thread even when called from it.
                Handler(mainLooper).post(runnable)
                return Unit
            }
            16 -> {
                val scope = p1 as ContentDrawScope
                val renderer = scope.a.b
                // The renderer state read here is restored in the finally block, so a throwing
                // scope.a() still leaves it as it was.
                val current = renderer.A()
                renderer.p().q()
                try {
                    renderer.b.f(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    scope.a()
                } finally {
                    A.DrawTransforms.r(renderer, current)
                }
                return Unit
            }
            17 -> {
                val progress = p1 as Float
                return p0.AnimatedPullToRefreshState(A.d_2(progress, A.AnimationCore.j, null, 12))
            }
            18 -> {
                // Every number maps to 0f; only the cast can fail.
                p1 as Number
                return 0.0f
            }
            19 -> {
                val path = p1 as String
                return VideoSource.b(path)
            }
            20 -> {
                val path = p1 as String
                return VideoSource.a(path)
            }
            21 -> {
                p1 as r0.e0_2
                throw NullPointerException()
            }
            // Calls the stored callback a when present; a null a makes this a no-op.
            22 -> {
                (p1 as r0.f0_2).a?.invoke()
                return Unit
            }
            23 -> {
                // True for every annotation except StringAnnotation instances.
                return (p1 as AnnotatedString.Annotation) !is StringAnnotation
            }
            24 -> {
                val item = p1 as AnnotatedString.Range<*>
                // The builder starts with an opening bracket, item.b and a comma, and pd.d_2.j
                // receives item.c and a closing parenthesis, so start 2 and end 5 read as [2, 5).
                return pd.d_2.j(StringBuilder("[").append(item.b).append(", "), item.c, ')')
            }
            25 -> {
                val array = p1 as List<Any?>
                val restore = t1.Savers.i.c as Function1<Any?, Any?>
                val firstValue = array[0]
                // Each of the four entries is false or null for no style, otherwise a saved value
                // restored by t1.Savers.i into a SpanStyle, kept in the same order for
                // TextLinkStyles.
                val firstStyle = if (firstValue == false || firstValue == null) null else restore.invoke(firstValue) as SpanStyle
                val secondValue = array[1]
                val secondStyle = if (secondValue == false || secondValue == null) null else restore.invoke(secondValue) as SpanStyle
                val thirdValue = array[2]
                val thirdStyle = if (thirdValue == false || thirdValue == null) null else restore.invoke(thirdValue) as SpanStyle
                val fourthValue = array[3]
                val fourthStyle = if (fourthValue != false && fourthValue != null) restore.invoke(fourthValue) as SpanStyle else null
                return TextLinkStyles(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }
            26 -> {
                val array = p1 as List<Any?>
                val rangesValue = array[1]
                // False or null ranges become null, but the text at index 0 must be present, since
                // !! throws NullPointerException on null.
                val ranges = if (rangesValue == false || rangesValue == null) null
                else (t1.Savers.b.c as Function1<Any?, Any?>).invoke(rangesValue) as List<Nothing>
                val text = array[0] as String?
                return t1.f_2(ranges, text!!)
            }
            27 -> {
                val options = p1 as Int
                return E1.l_2(options)
            }
            28 -> {
                val vec = p1 as List<Float>
                // Only the first two floats are used; a shorter list throws.
                return TextGeometricTransform(vec[0], vec[1])
            }
            else -> {
                val list = p1 as List<Any>
                val restore = t1.Savers.x.b as Function1<Any?, Any?>
                val startValue = list[0]
                // Both entries must be present and restore to TextUnit, since !! throws on null;
                // TextIndent gets the raw .a of each.
                val start = (if (startValue != null) restore.invoke(startValue) as androidx.compose.ui.unit.TextUnit else null)!!
                val endValue = list[1]
                val end = (if (endValue != null) restore.invoke(endValue) as androidx.compose.ui.unit.TextUnit else null)!!
                return TextIndent(start.a, end.a)
            }
        }
    }
}
