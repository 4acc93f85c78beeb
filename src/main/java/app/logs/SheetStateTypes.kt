package app.logs

/** Anchored-draggable anchors: each key's position. */
class Anchors(@JvmField val keys: List<Any?>, @JvmField val positions: FloatArray) {
    fun minPosition(): Float = positions.minOrNull() ?: Float.NaN

    fun maxPosition(): Float = positions.maxOrNull() ?: Float.NaN

    fun hasAnchorFor(value: Any?): Boolean = keys.contains(value)
}

/** The sheet's positional threshold, as a fraction in tenths. */
class PositionalThreshold(@JvmField val kind: Int)

/** The sheet state's derived values: 0 the target value (the drag target, else the current value). */
class StateCalculation(@JvmField val state: ExoPlayerAdapter, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (state.player as runtime.SnapshotState).value ?: (state.coroutineScope as runtime.SnapshotState).value
}

/** The sheet state's drag scope: drags move its offset within the anchors. */
class DragScopeImpl(@JvmField val state: ExoPlayerAdapter) {
    fun dragTo(offset: Float) {
        (state.pendingContinuation as runtime.FloatStateHolder).floatValue = offset
    }
}
