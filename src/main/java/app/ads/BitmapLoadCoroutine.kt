/*
 * Holds coroutine bodies and suspend helpers. One downloads a bitmap over HTTPS and decodes it,
 * writing the connection, stream and bitmap into shared Ref holders so the caller can read the
 * result and close what was opened. The others launch motion and effect tasks, write a formatted
 * date into a text state with the cursor at its end, and start a hint task when typed text grows.
 */
package app.ads

import android.graphics.Bitmap
import dates.CalendarFormatter
import dates.DateInputPattern
import effects.EffectTarget
import hints.HintState
import hints.HintStateChecks
import hints.ShowHintTask
import imaging.BitmapDecodeListener
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import measure.MeasureInfo
import motion.MotionState
import selection.SelectionRangeFactory
import selection.SelectionRanges
import state.MutableValue
import state.ObservableValue
import textinput.TextValue
import units.UnitScale

/**
 * Suspend function object. The three Ref holders are shared with whoever built it and are written
 * in place, so that caller sees the connection, stream and bitmap after this finishes or throws.
 */
internal class BitmapLoadCoroutine(
    private val connectionHolder: Ref.ObjectRef<HttpsURLConnection?>,
    private val url: URL,
    private val result: Ref.ObjectRef<Bitmap?>,
    private val stream: Ref.ObjectRef<InputStream?>,
    private val listener: BitmapDecodeListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val connection = url.openConnection() as HttpsURLConnection
        connection.doInput = true
        // Reading inputStream sends the request. If that throws, neither the stream holder nor the
        // connection holder is written.
        stream.element = connection.inputStream
        connectionHolder.element = connection
        val input = stream.element
        if (input != null) {
            @Suppress("UNCHECKED_CAST")
            val bitmap = (listener.decoder as (InputStream) -> Bitmap?).invoke(input)
            if (bitmap != null) {
                result.element = bitmap
                return
            }
        }
        // Reached both when the stream is null and when decoding returns null, so callers get
        // either a non-null bitmap in result or an exception.
        throw IOException("Bitmap decoded to null")
    }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun launchMotionTasks(
    scope: CoroutineScope,
    motionState: MotionState,
    measureInfo: MeasureInfo,
    unitScale: UnitScale,
    effectTarget: EffectTarget
): Job {
    scope.launch(block = MotionTask(motionState, measureInfo, unitScale, null, 6) as suspend CoroutineScope.() -> Unit)
    // Only the effect task's Job is returned; the motion task can be reached only through the
    // scope.
    return scope.launch(block = EffectTask(motionState, effectTarget, null, 5) as suspend CoroutineScope.() -> Unit)
}

internal suspend fun loadSessionInfo(
    millis: Long?,
    formatter: CalendarFormatter,
    inputPattern: DateInputPattern,
    locale: Locale,
    textState: MutableValue
) {
    // A null millis leaves textState unchanged.
    millis?.let {
        val text = formatter.formatWithPattern(it, inputPattern.pattern, locale)
        // Places a collapsed cursor at the end of the text: a 10-character text gives the range
        // 10..10, and empty text uses SelectionRanges.EMPTY instead.
        val value =
            when {
                text.isEmpty() -> SelectionRanges.EMPTY
                else -> SelectionRangeFactory.create(text.length, text.length)
            }
        textState.setValue(TextValue(text, value))
    }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun trackLength(
    text: CharSequence,
    lastLength: Ref.IntRef,
    hintState: HintState,
    scope: CoroutineScope,
    activeState: ObservableValue
) {
    val newLength = text.length
    // Only growth counts: going from 3 to 4 characters can show the hint, while deleting down to 2
    // cannot.
    val shouldTrack = newLength > lastLength.element
    if (shouldTrack) {
        val value = activeState.getValue() as Boolean
        if (value && !HintStateChecks.isVisible(hintState)) {
            scope.launch(block = ShowHintTask(hintState, null, 0) as suspend CoroutineScope.() -> Unit)
        }
    }
    // Updated on every call, including when the text shrinks, so the next comparison uses the
    // latest length.
    lastLength.element = newLength
}
