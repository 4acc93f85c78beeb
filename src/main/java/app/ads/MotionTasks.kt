package app.ads

import effects.EffectTarget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import measure.MeasureInfo
import motion.MotionState
import units.UnitScale

/** Runs a motion over the measured layout (kind 6): no Compose motion reaches it here. */
class MotionTask(
    val motionState: MotionState,
    val measureInfo: MeasureInfo,
    val unitScale: UnitScale,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Applies a motion to its target (kind 5): no Compose motion reaches it here. */
class EffectTask(
    val motionState: MotionState,
    val effectTarget: EffectTarget,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
