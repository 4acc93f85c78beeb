package app.dispatch8

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import com.google.firebase.FirebaseApp
import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.MediaType
import kotlinx.coroutines.CancellableContinuation
import lattice.Polynomial
import mediautil.MediaUtils
import ntt.NttMath
import params.MatrixParams
import pickercontrol.PickerController
import pickerresults.PickerCancelled
import pickerresults.PickerError
import pickerresults.PickerOutcome
import pickerresults.PickerRequest
import primitives.ArraySizes
import vector.ObjectVector

// The members MultiTypeHandler's bodies call on classes of the tree and served libraries, under the
// names the shrunk build gave them.

/** A Float animation state at [initialValue] moving at [initialVelocity] ([defaults] says which arguments were left out). */
fun A.AnimationCore.b(defaults: Int, initialValue: Float, initialVelocity: Float): AnimationState<Float, AnimationVector1D> =
    AnimationState(initialValue, initialVelocity)

/** The pick's options. */
val PickerRequest.a: ImagePickerOptions
    get() = options

val PickerCancelled.a: PickerCancelled
    get() = this

val PickerError.a: PickerError
    get() = this

/** Settles the caller's promise with the pick's outcome. */
fun PickerController.Companion.b(controller: PickerController, outcome: PickerOutcome, options: ImagePickerOptions) =
    deliver(controller, outcome, options)

/** A picked URI's media type from its MIME type. */
fun Tf.g_2.m0(resolver: android.content.ContentResolver, uri: android.net.Uri): MediaType = MediaUtils.getMediaType(resolver, uri)

fun crypto.EngineFactory.l(provider: java.security.Provider?): Any? = create(provider)

val ParsableByteArray.a: ByteArray
    get() = data

fun ParsableByteArray.B(limit: Int) = reset(limit)

fun ParsableByteArray.E(position: Int) = setPosition(position)

fun ParsableByteArray.u(): Long = readUnsignedInt()

fun ExtractorInput.q(length: Int) = skipFully(length)

/** A posted message's text. */
fun Q4.WebMessage.a(): String? = data

/** The lattice vector's length. */
val MatrixParams.b: Int
    get() = count

var Polynomial.b: IntArray
    get() = coefficients
    set(value) {
        coefficients = value
    }

val NttMath.a: IntArray
    get() = twiddles

fun NttMath.a(value: Long): Int = reduce(value)

fun ArraySizes.h(minimum: Int, size: Int): Int = capacity(minimum, size)

val ObjectVector.a: Array<Any?>
    get() = content

val ObjectVector.c: Int
    get() = size

fun ObjectVector.g() = clear()

fun CancellableContinuation<Unit>.h(cause: Throwable?) {
    cancel(cause)
}

fun FirebaseApp.Companion.g(name: String): FirebaseApp = FirebaseApp.getInstance(name)
