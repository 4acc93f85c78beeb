package app.ui.support

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** A block launched on a Material3 sheet (a suspend lambda): kind 7 settles it at its partial height, 11 expands it, 8 hides it. */
class SheetActionLambda(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        val state = target as SheetState
        when (kind) {
            7 -> state.partialExpand()
            11 -> state.expand()
            else -> state.hide()
        }
    }
}

/** A block launched on the sheet's predictive-back progress (a suspend lambda): animates it back to 0. */
class SheetExpandLambda(
    private val target: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { target.animateTo(0f); Unit }.startCoroutineUninterceptedOrReturn(completion)
}

/** Once the sheet's hide has completed and left it hidden, tells the caller the sheet was dismissed. */
class SheetHideHandler(
    private val state: SheetState,
    private val onDismiss: Function0<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!state.isVisible) {
            onDismiss()
        }
    }
}
