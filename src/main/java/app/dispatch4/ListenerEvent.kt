/*
 * Turns a function reference into a two-argument function that dispatches on variant. The
 * reference metadata goes to the superclass constructor, and variant picks the receiver type and
 * the call made with p1 and p2. Variant 0 composes a ContentLambda. Variants 2 and 3 build a
 * DragEndFling from a packed velocity and hand it to CoroutineCalls.D. The remaining variants pass
 * a String and a Value to the receiver.
 */
package app.dispatch4

import F1.PackedVelocity
import Gl.CoroutineCalls
import H.DragEndFling
import H.FlingTarget
import kotlin.jvm.internal.a_2
import androidx.compose.runtime.Composer
import ue.B0_2
import ue.Value
import ue.a1_2
import ue.l0_2

/**
 * Function reference whose target is chosen by [variant].
 */
class ListenerEvent(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val variant: Int,
) : a_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            // p2 may be any Number, since it is narrowed with toInt before being passed as the
            // second argument.
            0 -> (receiver as ContentLambda).compose(p1 as Composer, (p2 as Number).toInt())
            1 -> (receiver as a1_2).a(p1 as String, p2 as Value)
            2 -> {
                // Only the a field of the velocity is read, and p2 is ignored in this branch.
                val position = (p1 as PackedVelocity).a
                val target = receiver as FlingTarget
                CoroutineCalls.D(target.L.c(), null, null, DragEndFling(target, position, null, 2), 3)
            }
            // This matches variant 2 except that DragEndFling gets 1 instead of 2 as its last argument.
            3 -> {
                val position = (p1 as PackedVelocity).a
                val target = receiver as FlingTarget
                CoroutineCalls.D(target.L.c(), null, null, DragEndFling(target, position, null, 1), 3)
            }
            // Variants 4 and 5 make the identical call on an l0_2 receiver.
            4 -> (receiver as l0_2).c(p1 as String, p2 as Value)
            5 -> (receiver as l0_2).c(p1 as String, p2 as Value)
            else -> (receiver as B0_2).c(p1 as String, p2 as Value)
        }
        // Branch results are discarded, so every variant returns Unit.
        return Unit
    }
}
