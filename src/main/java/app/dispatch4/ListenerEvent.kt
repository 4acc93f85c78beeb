package app.dispatch4

import F1.q_2
import Gl.H_2
import H.f1_2
import H.h1_2
import kotlin.jvm.internal.a_2
import androidx.compose.runtime.Composer
import ue.B0_2
import ue.X1_2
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

    /**
     * Each variant casts the receiver and arguments to fixed types, so a mismatch throws
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> (receiver as ContentLambda).compose(p1 as Composer, (p2 as Number).toInt())
            1 -> (receiver as a1_2).a(p1 as String, p2 as X1_2)
            2 -> {
                val position = (p1 as q_2).a
                val target = receiver as h1_2
                H_2.D(target.L.c(), null, null, f1_2(target, position, null, 2), 3)
            }
            // This matches variant 2 except that f1_2 gets 1 instead of 2 as its last argument.
            3 -> {
                val position = (p1 as q_2).a
                val target = receiver as h1_2
                H_2.D(target.L.c(), null, null, f1_2(target, position, null, 1), 3)
            }
            4 -> (receiver as l0_2).c(p1 as String, p2 as X1_2)
            // Variants 4 and 5 make the same call.
            5 -> (receiver as l0_2).c(p1 as String, p2 as X1_2)
            else -> (receiver as B0_2).c(p1 as String, p2 as X1_2)
        }
        return Unit
    }
}
