package app.shared.util

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path

// The members AppUtils' bodies call on library classes under other names.

/** Adds [rect] to [path]. */
fun Path.Companion.appendRect(path: Path, rect: Rect) = path.addRect(rect)

/** Adds [roundRect] to [path]. */
fun Path.Companion.appendRoundRect(path: Path, roundRect: RoundRect) = path.addRoundRect(roundRect)

/** The end of the readable bytes. */
val androidx.media3.common.util.ParsableByteArray.limit: Int get() = limit()

/** Writes the next [length] bytes of [data] as sample data. */
fun androidx.media3.extractor.TrackOutput.writeData(length: Int, data: androidx.media3.common.util.ParsableByteArray) = sampleData(data, length)

fun androidx.media3.extractor.TrackOutput.writeMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: androidx.media3.extractor.TrackOutput.CryptoData?) =
    sampleMetadata(timeUs, flags, size, offset, cryptoData)

// Compose's Composer under the member names of the shrunk composables.

fun androidx.compose.runtime.Composer.beginRestartGroup(key: Int) = startRestartGroup(key)

fun androidx.compose.runtime.Composer.finishRestartGroup() = endRestartGroup()

fun androidx.compose.runtime.Composer.beginReplaceGroup(key: Int) = startReplaceGroup(key)

/** Ends a node group (true) or a replace group (false). */
fun androidx.compose.runtime.Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

fun androidx.compose.runtime.Composer.changedRef(value: Any?) = changed(value)

fun androidx.compose.runtime.Composer.changedFlag(value: Boolean) = changed(value)

fun androidx.compose.runtime.Composer.changedInt(value: Int) = changed(value)

fun androidx.compose.runtime.Composer.changedFloat(value: Float) = changed(value)

fun androidx.compose.runtime.Composer.changedIdentity(value: Any?) = changedInstance(value)

fun androidx.compose.runtime.Composer.shouldRun(flags: Int, parametersChanged: Boolean) = shouldExecute(parametersChanged, flags)

fun androidx.compose.runtime.Composer.isSkipping() = skipping

fun androidx.compose.runtime.Composer.skipToEnd() = skipToGroupEnd()

fun androidx.compose.runtime.Composer.readRemembered() = rememberedValue()

fun androidx.compose.runtime.Composer.writeRemembered(value: Any?) = updateRememberedValue(value)

fun <T> androidx.compose.runtime.Composer.readLocal(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)

/** What composes the group again when its state changes: a (composer, changed flags) function. */
@Suppress("UNCHECKED_CAST")
var androidx.compose.runtime.ScopeUpdateScope.restartBlock: Function2<*, *, *>?
    get() = null
    set(block) = updateScope(block as (androidx.compose.runtime.Composer, Int) -> Unit)
