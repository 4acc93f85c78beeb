package app.media

import androidx.compose.animation.core.Easing
import animation.AnimVector
import app.collection.IntArrayList
import app.collection.IntKeyedMap
import app.collection.MutableIntKeyedMap

/** A keyframes spec's settings: its keyframes (KeyedValue by time in ms), duration and delay. */
class SnapshotSource(val keyframes: IntKeyedMap, val durationMillis: Int, val delayMillis: Int)

/** Makes a keyframes spec's vector snapshot through a converter. */
interface SnapshotFactory {
    fun createSnapshot(request: VectorConverter): KeyframesResult
}

/** How a keyframe's vector moves to the next one. */
enum class InterpolationMode {
    LINEAR;

    companion object {
        @JvmField
        val defaultMode = LINEAR
    }
}

/** A keyframe as a vector with the easing that leads away from it. */
class KeyframeEntry(val vector: AnimVector, val easing: Easing)

/** Keyframes over vectors: the times in order, each keyframe's entry, duration and delay in ms. */
class KeyframesResult(
    val times: IntArrayList,
    val entries: MutableIntKeyedMap,
    val durationMillis: Int,
    val delayMillis: Int,
    val mode: InterpolationMode,
)
