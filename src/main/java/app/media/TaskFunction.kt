/*
 * Bundles four unrelated no-argument tasks into one Function0 class, chosen by kind. Kind 0
 * rebuilds a float animation when its endpoints change. Kind 1 writes a bitmap to a file. Kind 2
 * collapses or hides a bottom sheet. Any higher kind forwards an intent and a pending broadcast
 * result to a static NotificationsService helper. The fields are untyped and cast inside invoke,
 * so they must match the types the chosen kind expects.
 */
package app.media

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.compose.lambda.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import support.CompressionExporter as CompressOptions
import app.io.errors.FileWriteException
import app.ui.support.SheetActionLambda as ActionSuspendLambda
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import app.ui.support.SheetExpandLambda
import app.ui.support.SheetHideHandler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import expo.modules.notifications.service.NotificationsService
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

public class TaskFunction(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val fourth: Any?,
    public val kind: Int,
) : Function0<Any?> {

    /**
     * Builds a kind 0 task. Its parameters arrive in the order first, third, second, fourth and
     * are put back into field order here.
     */
    public constructor(
        first: Float?,
        third: SessionCallbackHolder,
        second: Float?,
        fourth: RepeatedAnimation,
    ) : this(first, second, third, fourth, 0)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val newInt = first as Float?
                val newSecond = second as Float?
                val recycler = third as SessionCallbackHolder
                val loader = fourth as RepeatedAnimation

                // Nothing happens unless the initial or target value differs. Then a new
                // ValueAnimation is built from them, and the holder is marked dirty and not
                // finished, with its redraw signal pending.
                if (newInt as Any? != recycler.initialValue || newSecond as Any? != recycler.targetValue) {
                    recycler.initialValue = newInt
                    recycler.targetValue = newSecond

                    recycler.animation = ValueAnimation(loader, Converters.floatConverter, newInt, newSecond, null)
                    recycler.redrawSignal.pending.value = true
                    recycler.isFinished = false
                    recycler.isDirty = true
                }
                Unit
            }

            1 -> {
                val f = first as File
                val pngPath = second as Bitmap
                val orgFormat = third as Bitmap.CompressFormat
                val rotateBitmap = fourth as CompressOptions

                var result: Boolean
                val dstFile = f
                try {
                    // use closes the stream even when compress throws; the Boolean from compress
                    // is the task's result.
                    FileOutputStream(f).use { out ->
                        result = pngPath.compress(orgFormat, rotateBitmap.quality, out)
                    }
                } catch (e: FileNotFoundException) {
                    // A file that cannot be opened is reported as a FileWriteException carrying
                    // the target file.
                    throw FileWriteException(dstFile, e)
                }
                result
            }

            2 -> {
                // From the expanded state with a partial anchor both animations run; otherwise hide and notify when done
                val viewModel = first as SheetState
                val scope = second as CoroutineScope
                val view = third as Animatable<Float, AnimationVector1D>
                val navigator = fourth as Function0<*>

                if (viewModel.currentValue == SheetValue.Expanded &&
                    viewModel.hasPartiallyExpandedState
                ) {
                    CoroutineBuilders.launch(scope, null, null, ActionSuspendLambda(viewModel, null, 7), 3)
                    CoroutineBuilders.launch(scope, null, null, SheetExpandLambda(view, null, 1), 3)
                } else {
                    // invokeOnCompletion runs the hide handler after this job completes, including
                    // when it is cancelled or fails.
                    CoroutineBuilders.launch(scope, null, null, ActionSuspendLambda(viewModel, null, 8), 3)
                        .invokeOnCompletion(SheetHideHandler(viewModel, navigator, 1))
                }
                Unit
            }

            else -> {
                // Any kind above 2 forwards the four values to the static helper and returns its
                // result.
                NotificationsService.a(
                    first as Intent,
                    second as BroadcastReceiver.PendingResult,
                    third as NotificationsService,
                    fourth as Context,
                )
            }
        }
    }
}
