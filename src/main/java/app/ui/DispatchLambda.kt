/*
 * DispatchLambda packs five two-argument behaviours into one Function2, with caseId choosing the
 * branch and owner and extra cast to a different type in each branch. Case 0 may forward a
 * semantics node to a consumer, case 1 builds a RequestSession, and case 2 turns a tap position
 * into dp for the overlay's touch handler. Case 3 emits or deactivates composable content, and any
 * other caseId stores a canvas and layer on a NodeCoordinator and runs an observed call. A cast
 * that does not match the case throws ClassCastException.
 */
package app.ui

import android.content.Context
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.ads.AppRequestSender
import app.ads.ContextWrapper2
import app.ads.EventCallback
import app.ads.EventTarget
import app.ads.RequestSession
import app.ads.TouchTarget
import J0.SemanticsNodeConsumer
import g1.SubcomposeNodeState
import i1.g0_2
import i1.NodeCoordinator
import j1.TakenIds
import j1.Owner
import androidx.compose.runtime.Composer
import app.internal.O
import app.internal.R
import androidx.compose.ui.semantics.SemanticsNode

// Lambda de dos argumentos; caseId elige el comportamiento.
class DispatchLambda(
    val caseId: Int,
    val owner: Any?,
    val extra: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Any caseId outside 0 to 3 reaches the else branch, so a wrong id fails there on the
     * NodeCoordinator cast instead of being rejected.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (caseId) {
        0 -> {
            val index = (p1 as Number).toInt()
            val item = p2 as SemanticsNode
            val state = owner as TakenIds
            val consumer = extra as SemanticsNodeConsumer
            // The consumer gets the index and node, then h.f(Unit), only when c on the node's f
            // returns false.
            if (!state.b.c(item.f)) {
                consumer.i(index, item)
                consumer.h.f(Unit)
            }
            Unit
        }
        1 -> {
            val callback = p1 as EventCallback
            val target = p2 as EventTarget
            // This branch returns the new RequestSession; every other branch returns Unit.
            RequestSession(
                owner as AppRequestSender,
                ContextWrapper2(extra as Context),
                callback,
                target,
            )
        }
        2 -> {
            val x = (p1 as Number).toFloat()
            val y = (p2 as Number).toFloat()
            val view = extra as TouchTarget
            val overlay = owner as TouchTarget
            // With no anchor view the raw coordinates pass through, and with one they are offset:
            // x 150 with anchor left 50 gives 100.
            val off = overlay.anchorView
            val adjX = if (off != null) x - off.left else x
            val adjY = if (off != null) y - off.top else y
            // Convierte la posicion relativa a la vista ancla a dp.
            val density = view.context.resources.displayMetrics.density
            // Zero density gives 0 instead of dividing by zero. The value is truncated to Int
            // first: 100.7 px at density 2.0 gives 50.0 before nk.Rounding.b.
            val dpX = if (density == 0.0f) 0 else nk.Rounding.b(adjX.toInt() / density)
            // Density is read again for Y, with the same zero guard written in the opposite order.
            val densityY = view.context.resources.displayMetrics.density
            val dpY = if (densityY != 0.0f) nk.Rounding.b(adjY.toInt() / densityY) else 0
            overlay.touchHandler.onTap(dpX, dpY, null)
            Unit
        }
        3 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((composer as Composer).O(changed and 1, (changed and 3) != 2)) {
                // The Boolean in g.value is passed to Z and g and also decides whether user
                // content runs.
                val isRgb = (owner as SubcomposeNodeState).g.value as Boolean
                val user = extra as Function2<Composer, Int, Unit>
                composer.Z(isRgb)
                val reused = composer.g(isRgb)
                if (isRgb) {
                    user(composer, 0)
                } else {
                    // Compose's deactivateToEndGroup: the group's content is deactivated (kept for reuse) when it changed.
                    composer.deactivateToEndGroup(reused)
                }
                // endReusableGroup runs on both the content path and the deactivation path.
                composer.endReusableGroup()
            } else {
                composer.R()
            }
            Unit
        }
        else -> {
            val touches = p1 as Canvas
            val positions = p2 as GraphicsLayer
            val owner = this.owner as NodeCoordinator
            val node = owner.p
            if (node.J()) {
                owner.I = touches
                owner.H = positions
                val holder = (i1.OwnerLookup.a(node) as Owner).getSnapshotObserver()
                holder.a.c(owner, NodeCoordinator.O, extra as g0_2)
                owner.L = false
            } else {
                owner.L = true
            }
            Unit
        }
    }
}
