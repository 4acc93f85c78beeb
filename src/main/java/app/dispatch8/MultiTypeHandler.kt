/*
 * Gathers many unrelated callbacks into one class: an image picker contract and its result
 * handling, Matroska element handlers, polynomial arithmetic over an array, frame request queues,
 * Firebase token and crash report helpers, WebView provider wrappers, and a crash breadcrumb
 * bridge. Each constructor fixes jCategory and puts one object of a matching type into target.
 * Every method then casts target to the type that method expects, so calling a method on an
 * instance built for another category fails with ClassCastException. For the picker, r builds the
 * launch intent, a turns the activity result into an outcome using getContentResolver, and d
 * passes that outcome on to PickerController.
 */
package app.dispatch8

import A.Animations


import Aj.HeaderWriter



import Gl.UnconfinedDispatcher
import Gl.NonCancellableJob

import H.ScrollStepScope

import H6.A0_2

import Ia.MalformedContainerException

import Ih.PendingValue

import Ii.ComposePropertyTypes
import Ii.NestedRecordOwner

import Ka.CodecAudioRenderer

import Kh.BreadcrumbSource

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import appcontext.AppContextProvider
import com.google.firebase.FirebaseApp
import crypto.EngineFactory
import crypto.InstanceSource
import drawables.AnimationUtil
import kotlin.reflect.KProperty
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.KSerializer
import lattice.Polynomial

import Nc.AuthException
import Nc.AuthUser
import Nc.IdTokenResult

import Oc.TenantTokenResult

import R4.WebkitProviderFactory

import Ua.VarintReader

import V7.AppContextActivityResultContract
import V7.FrameListener

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.AtomicFile
import android.util.Log
import android.util.SparseArray
import android.webkit.WebView
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Z_2

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import animbackend.d
import animbackend.g
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.MediaType
import expo.modules.imagepicker.MediaTypes
import expo.modules.kotlin.views.ComposeFunctionHolder
import expo.modules.ui.SnackbarShowOptions

import java.io.File
import java.io.Serializable
import java.security.Security
import java.util.Arrays
import java.util.concurrent.CancellationException

import javax.inject.Provider

import kotlin.reflect.typeOf

import ntt.NttMath
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import params.MatrixParams
import pickercontrol.PickerController
import pickerresults.PickerCancelled
import pickerresults.PickerError
import pickerresults.PickerOutcome
import pickerresults.PickerRequest
import pickerresults.PickerSuccess
import primitives.ArraySizes
import sk.ModalBottomSheetContent

import vector.ObjectVector
import xj.Headers
import h.PickVisualMediaRequestBuilder as PickRequest
import i.PickMultipleMedia as PickMultipleContract
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Shared implementation of several callbacks; [jCategory] selects the behavior
 * where one interface method serves more than one use, and [target] holds the state.
 */
class MultiTypeHandler : Animations, BreadcrumbSource, InstanceSource, Kh.AnalyticsEventReceiver, za.BundleResultListener, Tg.AnimationListener, I.FlingRunner, R7.AnimatedDrawableBackendProvider, Q4.WebMessageListener, Continuation<Any?, Any?>, Ol.b_2,
    Pb.b_2, WebkitProviderFactory, Sd.InstanceProvider, Tc.b_2, Uc.AppContextActivityResultCallback, AppContextActivityResultContract {

    /**
     * Fixed at construction. get, then and toString branch on it (7, 18 and 22), and the
     * kind-taking constructors copy it straight from their argument.
     */
    @JvmField
    val jCategory: Int

    /**
     * Holds the state for whichever role this instance plays. Its concrete type depends on the
     * constructor. e overwrites it with the breadcrumb receiver, and inverseTransform replaces the
     * coefficient arrays inside the polynomials it holds.
     */
    @JvmField
    var target: Any? = null

    /**
     * Category 22 makes target this Polynomial array, one per slot of engine.b. The coefficient methods
     * and toString cast target to it.
     */
    constructor(engine: MatrixParams) {
        jCategory = 22
        val count = engine.b
        val polys = arrayOfNulls<Polynomial>(count)
        target = polys
        // Every slot gets its own Polynomial built from the same engine, so no entry is null once
        // construction ends. A count of 0 leaves an empty array.
        for (index in 0 until count) {
            polys[index] = Polynomial(engine)
        }
    }

    fun writeHeaders(headers: Headers, payload: ByteArray?) {
        // The trace section opened here is closed on both paths. When the body throws, a failure
        // while closing is added as suppressed to the original error, so the original error is
        // what gets rethrown.
        Vj.TraceSection.c()
        try {
            // The path is "/" followed by the string in j.c. With a payload, q is set and the
            // payload's Base64 form from vc.Base64Encodings is appended after "?", so a value
            // "Svc/Get" with a payload gives "/Svc/Get?" plus the encoded bytes.
            var path = "/" + ((target as Aj.CallStream).j.c as String)
            if (payload != null) {
                (target as Aj.CallStream).q = true
                path = path + "?" + vc.Base64Encodings.a.c(payload)
            }
            // Header writing on the shared n is done while holding n.w, so it can't interleave
            // with other code that locks the same object.
            synchronized((target as Aj.CallStream).n.w) {
                HeaderWriter.j((target as Aj.CallStream).n, headers, path)
            }
        } catch (e: Throwable) {
            try {
                Vj.TraceSection.a.close()
            } catch (closeError: Throwable) {
                e.addSuppressed(closeError)
            }
            throw e
        }
        Vj.TraceSection.a.close()
    }

    /**
     * Turns an activity result into a picker outcome. A cancel code (0) gives PickerCancelled.
     * Only RESULT_OK (-1) with a non-null intent can succeed, and every other code, or a missing
     * intent, gives PickerError.
     */
    override fun a(serializable: Serializable, resultCode: Int, intent: Intent?): Any {
        val input = serializable as PickerRequest
        if (resultCode == 0) {
            return PickerCancelled.a
        }
        val error = PickerError.a
        if (intent != null) {
            var singleResult: PickerSuccess? = null
            val resultIntent: Intent? = if (resultCode == -1) intent else null
            if (resultIntent != null) {
                // The single data URI is added first, then each clip item URI. The LinkedHashSet
                // drops repeats and keeps that order, so data uri1 with clips [uri1, uri2] yields
                // [uri1, uri2].
                val uris = LinkedHashSet<Uri>()
                val data = resultIntent.data
                if (data != null) {
                    uris.add(data)
                }
                val clipData = resultIntent.clipData
                if (clipData != null) {
                    val clipUris = Ah.ClipItems(clipData, 1).map { (it as ClipData.Item).uri }
                    uris.addAll(clipUris)
                }
                val list = uris.toList()
                val options: ImagePickerOptions = input.a
                val result: PickerOutcome?
                if (options.allowsMultipleSelection) {
                    // Each URI is paired with the media type that Tf.g_2.m0 derives from the
                    // content resolver. This needs a live context, so getContentResolver may throw
                    // here.
                    val pairs = list.map { uri -> Tf.g_2.m0(getContentResolver(), uri) to uri }
                    // A positive limit truncates the list in order. With the list [uri1, uri2,
                    // uri3] and selectionLimit 2, the outcome holds uri1 and uri2. A limit of 0 or
                    // below keeps all of them.
                    val selected = if (options.selectionLimit > 0) pairs.take(options.selectionLimit) else pairs
                    result = PickerSuccess(selected)
                } else if (intent.data != null) {
                    // In single-selection mode, a direct data URI wins over clip items. Otherwise
                    // the first collected URI is used, and an empty list gives the error outcome.
                    val singleUri = intent.data
                    if (singleUri != null) {
                        val type: MediaType = Tf.g_2.m0(getContentResolver(), singleUri)
                        singleResult = PickerSuccess(listOf(type to singleUri))
                    }
                    result = singleResult
                } else {
                    val uri = list.firstOrNull()
                    if (uri != null) {
                        val type: MediaType = Tf.g_2.m0(getContentResolver(), uri)
                        result = PickerSuccess(listOf(type to uri))
                    } else {
                        result = error
                    }
                }
                if (result != null) {
                    return result
                }
            }
        }
        return error
    }

    /**
     * Like f and i, this only casts the frame argument and target. A value of the wrong type
     * throws ClassCastException, and nothing else happens.
     */
    override fun b(obj: Any?) {
        obj as X6.AnimationFrame?
        target as FrameListener
    }

    override fun c(imageResult: g5.h_2, bounds: Rect?): R7.AnimatedDrawableBackend {
        val factory = target as AnimatedFactoryV2Impl
        // The AnimationUtil instance is created on first use and shared by every later call on this
        // factory.
        if (factory.g == null) {
            factory.g = AnimationUtil()
        }
        val cache = factory.g
        val factoryFlag = factory.d
        // The backend gets the shared cache, the image result, the optional bounds and factory.d
        // unchanged.
        return R7.AnimatedDrawableBackend(cache, imageResult, bounds, factoryFlag)
    }

    /**
     * The object returned by the wrapped factory is passed to Cn.BoundaryProxies.k together with
     * the boundary interface class, and the result is cast back to that interface.
     * getProfileStore, getStatics and getWebkitToCompatConverter follow the same pattern.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return Cn.BoundaryProxies.k(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Forwards the outcome produced by a, with the options from the original request, to the
     * PickerController held in target.
     */
    override fun d(serializable: Serializable, result: Any?) {
        val input = serializable as PickerRequest
        PickerController.b(target as PickerController, result as PickerOutcome, input.a)
    }

    override fun e(receiver: Vc.BreadcrumbHandler?) {
        // Replaces target with the receiver, or with null, which makes j drop every later event.
        // The message is logged only when the tag allows DEBUG (level 3).
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun f(obj: Any?) {
        obj as X6.AnimationFrame?
        target as FrameListener
    }

    override fun g(bundle: Bundle?) {
        (target as PendingValue).resolve(bundle)
    }

    override fun get(): Any {
        // Category 7 builds an Ea.EventStore store on the provided context. Every other category builds
        // Rd.BuiltComponent from the Sd.ComponentRegistration component.
        return when (jCategory) {
            7 -> {
                val context = (target as Provider<*>).get() as Context
                val schemaVersion = Ea.EventStore.d
                // The schema version is read from Ea.EventStore.d each time, so every call builds
                // a new store object.
                Ea.EventStore(context, "com.google.android.datatransport.events", schemaVersion)
            }
            else -> {
                val component = (target as Sd.ComponentRegistration).b as Rd.ComponentDependencies
                Rd.BuiltComponent(component)
            }
        }
    }

    override fun getInstance(): Any? {
        val factory = target as EngineFactory
        // Providers are tried in this order. Names not installed in java.security are skipped, so
        // the list holds zero, one or two entries.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<java.security.Provider>()
        for (index in 0 until 2) {
            val provider = Security.getProvider(providerNames[index])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var firstError: Exception? = null
        for (provider in providers) {
            try {
                // The first provider for which factory.l returns wins. A provider that throws is
                // passed over and the next one is tried.
                return factory.l(provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        // Reached when no named provider is installed or every one threw. l is then called with
        // null, and any exception from that call propagates to the caller.
        return factory.l(null)
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return Cn.BoundaryProxies.k(
            ProfileStoreBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).profileStore
        ) as ProfileStoreBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return Cn.BoundaryProxies.k(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return Cn.BoundaryProxies.k(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Returns the wrapped factory's feature array as is, without a boundary proxy.
     */
    override fun h(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun i(obj: Any?) {
        obj as X6.AnimationFrame?
        target as FrameListener
    }

    override fun j(bundle: Bundle, name: String) {
        // With a null receiver, whether never set or cleared through e, the event is silently
        // ignored.
        val receiver = target as Vc.BreadcrumbHandler?
        if (receiver != null) {
            try {
                // The event becomes "$A$:" followed by serializeEvent's JSON, for example
                // $A$:{"name":"login","parameters":{}}.
                val breadcrumb = "\$A\$:" + serializeEvent(bundle, name)
                val core = receiver.a
                // The breadcrumb carries the milliseconds elapsed since core.d. The write is
                // handed to core.p.a.b as a Vc.BreadcrumbWrite task instead of being run here.
                val elapsed = System.currentTimeMillis() - core.d
                core.p.a.b(Vc.BreadcrumbWrite(core, elapsed, breadcrumb))
                // An event that can't be serialized to JSON is logged as a warning and dropped. No
                // exception reaches the caller.
                return
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
                return
            }
        }
    }

    override fun k(
        scope: ScrollStepScope,
        initialValue: Float,
        initialVelocity: Float,
        onFrame: Function1<*, *>,
        continuation: kotlin.coroutines.Continuation<Any?>
    ): Any? {
        // The decay spec comes from target, and the initial state is built by A.AnimationCore.b
        // from initialValue's velocity argument. Any other result from I.Flings.a is the finished
        // FlingRemainder.
        val result = I.Flings.a(scope, initialValue, A.AnimationCore.b(28, 0.0f, initialVelocity), target as DecayAnimationSpec<Float>, onFrame, continuation)
        // COROUTINE_SUSPENDED must be returned as it is, since casting it to I.FlingRemainder would throw.
        if (result == COROUTINE_SUSPENDED) {
            return result
        }
        return result as I.FlingRemainder
    }

    /**
     * Handles one binary element whose id has already been read. Ids 161 and 163 hold block data
     * and are parsed through a state machine in extractor.G, where 0 means read the track number,
     * 1 means read the header, and 2 means read the laces. The method can return partway and
     * continue on a later call from the stored state. Every other listed id fills a field on the
     * extractor or its current track, and an unknown id throws.
     */
    @Throws(MalformedContainerException::class)
    fun readBinaryElement(id: Int, contentSize: Int, input: ExtractorInput) {
        val extractor = target as Ua.MatroskaExtractorState
        val varintReader: VarintReader = extractor.b
        val tracks: SparseArray<*> = extractor.c
        val sizeScratch: ParsableByteArray = extractor.i
        val scratch: ParsableByteArray = extractor.g
        if (id == 161 || id == 163) {
            if (extractor.G == 0) {
                extractor.M = varintReader.b(input, false, true, 8).toInt()
                extractor.N = varintReader.c
                extractor.I = -9223372036854775807L
                extractor.G = 1
                scratch.B(0)
            }
            // A block for a track number that has no entry in tracks is skipped whole. The skipped
            // length is contentSize minus the N bytes already read, and the state returns to 0.
            val track = tracks.get(extractor.M) as Ua.MatroskaTrack?
            if (track == null) {
                input.q(contentSize - extractor.N)
                extractor.G = 0
                return
            }
            track.X!!
            if (extractor.G == 1) {
                extractor.f(input, 3)
                // Bits 1 and 2 of the flags byte (the third header byte) give the lacing mode. A
                // flags byte of 0x06 gives (6 and 6) shr 1 = 3, and 0x02 gives 1.
                val lacing = (scratch.a[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    extractor.K = 1
                    val currentSizes: IntArray? = extractor.L
                    // The lace-size array is reused when it is large enough. Otherwise it is
                    // replaced by one at least twice the old length, so sizes 4 and a need for 6
                    // give a new array of 8.
                    val laceSizes: IntArray = if (currentSizes == null) {
                        IntArray(1)
                    } else if (currentSizes.size < 1) {
                        IntArray(Math.max(currentSizes.size * 2, 1))
                    } else {
                        currentSizes
                    }
                    extractor.L = laceSizes
                    // Without lacing there is one frame, whose size is the content minus the track
                    // varint and the 3 header bytes. contentSize 100 with N = 1 gives 96.
                    laceSizes[0] = contentSize - extractor.N - 3
                } else {
                    extractor.f(input, 4)
                    // The fourth header byte holds the lace count minus one, so 0x02 means 3 laces
                    // and 0xFF means 256.
                    val laceCount = (scratch.a[3].toInt() and 0xff) + 1
                    extractor.K = laceCount
                    val currentSizes: IntArray? = extractor.L
                    val laceSizes: IntArray = if (currentSizes == null) {
                        IntArray(laceCount)
                    } else if (currentSizes.size < laceCount) {
                        IntArray(Math.max(currentSizes.size * 2, laceCount))
                    } else {
                        currentSizes
                    }
                    extractor.L = laceSizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Each size is a run of 0xFF bytes ended by a smaller byte.
                            var laceIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex = 0
                            // Only the first K - 1 sizes are stored in the header. The last one is
                            // found by subtraction once the loop ends.
                            while (true) {
                                lastIndex = extractor.K - 1
                                if (laceIndex >= lastIndex) {
                                    break
                                }
                                // Each size is the sum of its bytes. The bytes FF 10 give 255 + 16
                                // = 271 and move headerSize on by 2, and a lone 00 gives a
                                // zero-size lace.
                                extractor.L[laceIndex] = 0
                                while (true) {
                                    val nextHeaderSize = headerSize + 1
                                    extractor.f(input, nextHeaderSize)
                                    val byteValue = scratch.a[headerSize].toInt() and 0xff
                                    extractor.L[laceIndex] += byteValue
                                    val laceSize = extractor.L[laceIndex]
                                    if (byteValue != 255) {
                                        totalSize += laceSize
                                        laceIndex++
                                        headerSize = nextHeaderSize
                                        break
                                    }
                                    headerSize = nextHeaderSize
                                }
                            }
                            // The last lace takes whatever remains. contentSize 600, N = 1,
                            // headerSize 6 and stored sizes summing to 400 give 600 - 1 - 6 - 400
                            // = 193.
                            extractor.L[lastIndex] = contentSize - extractor.N - headerSize - totalSize
                        } else {
                            if (lacing != 3) {
                                throw MalformedContainerException.a("Unexpected lacing value: $lacing", null)
                            }
                            // Sizes are varints; after the first one they are signed differences.
                            var laceIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex = 0
                            while (true) {
                                lastIndex = extractor.K - 1
                                if (laceIndex >= lastIndex) {
                                    break
                                }
                                extractor.L[laceIndex] = 0
                                // readPosition points just past the varint's first byte, and that
                                // byte must be read before its length can be known.
                                var readPosition = headerSize + 1
                                extractor.f(input, readPosition)
                                // A zero first byte has no marker bit, so no varint length can be
                                // taken from it.
                                if (scratch.a[headerSize].toInt() == 0) {
                                    throw MalformedContainerException.a("No valid varint length mask found", null)
                                }
                                var lengthIndex = 0
                                var nextHeaderSize = readPosition
                                var value = 0L
                                while (true) {
                                    if (lengthIndex >= 8) {
                                        value = 0L
                                        nextHeaderSize = readPosition
                                        break
                                    }
                                    // The first set bit, counting from the top, fixes the varint
                                    // length. lengthIndex 0 means 1 byte and lengthIndex 1 means 2
                                    // bytes, so a first byte of 0x40 needs one more byte.
                                    val mask = 1 shl (7 - lengthIndex)
                                    if ((scratch.a[headerSize].toInt() and mask) == 0) {
                                        lengthIndex++
                                        continue
                                    }
                                    nextHeaderSize = readPosition + lengthIndex
                                    extractor.f(input, nextHeaderSize)
                                    // The marker bit is cleared and the remaining bytes are
                                    // appended big-endian. The bytes 0x40 0x80 give 0x0080 = 128.
                                    value = (scratch.a[headerSize].toInt() and 0xff and mask.inv()).toLong()
                                    while (readPosition < nextHeaderSize) {
                                        value = (value shl 8) or (scratch.a[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    if (laceIndex > 0) {
                                        // Sizes after the first are stored with a bias, giving a
                                        // signed difference. For 1 byte the bias is (1 shl 6) - 1
                                        // = 63, so 0xC0 (value 64) means +1 and 0xBF (value 63)
                                        // means 0.
                                        value -= (1L shl (lengthIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // The decoded value has to fit in an Int before it is narrowed.
                                // Anything outside that range throws.
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw MalformedContainerException.a("EBML lacing sample size out of range.", null)
                                }
                                var sampleSize = value.toInt()
                                val sizes = extractor.L
                                // A difference is added to the previous lace's size. First size
                                // 100 followed by a difference of -2 gives 98.
                                if (laceIndex != 0) {
                                    sampleSize += sizes[laceIndex - 1]
                                }
                                sizes[laceIndex] = sampleSize
                                totalSize += sampleSize
                                laceIndex++
                                headerSize = nextHeaderSize
                            }
                            extractor.L[lastIndex] = contentSize - extractor.N - headerSize - totalSize
                        }
                    } else {
                        // All laces share the same size.
                        val payloadSize = contentSize - extractor.N - 4
                        val count = extractor.K
                        // Fixed lacing divides the payload after the 4 header bytes evenly, using
                        // integer division. A payload of 301 over 3 laces gives 100 each, and the
                        // leftover byte is never assigned.
                        Arrays.fill(laceSizes, 0, count, payloadSize / count)
                    }
                }
                val header = scratch.a
                // The first header byte is sign-extended before the shift, so the timecode is a
                // signed 16-bit value. The bytes FF FE give (-1 shl 8) or 254 = -2.
                val timecodeHigh = header[0].toInt() shl 8
                val relativeTimecode = (header[1].toInt() and 0xff) or timecodeHigh
                val clusterTimecode = extractor.B
                // H is the block time. It is the relative timecode converted by extractor.k plus
                // the cluster time held in B.
                extractor.H = extractor.k(relativeTimecode.toLong()) + clusterTimecode
                // O becomes 1 when the track's d field is 2, or when the top bit of the flags byte
                // is set for id 163. Otherwise it is 0. It is later passed to extractor.d with
                // every sample of the block.
                extractor.O = if (track.d != 2 && (id != 163 || (scratch.a[2].toInt() and 0x80) != 128)) 0 else 1
                // Moving to state 2 with J = 0 makes the lace loops below start at the first lace.
                // A call that resumes in state 2 skips all header parsing.
                extractor.G = 2
                extractor.J = 0
            }
            if (id == 163) {
                while (true) {
                    val laceIndex = extractor.J
                    if (laceIndex >= extractor.K) {
                        break
                    }
                    // Each lace is written through extractor.l and then committed with
                    // extractor.d. Its time is H plus J * track.e / 1000, so lace 2 with e = 20000
                    // lands 40 later than lace 0.
                    val sampleSize = extractor.l(input, track, extractor.L[laceIndex], false)
                    val blockTime = extractor.H
                    extractor.d(track, extractor.J * track.e / 1000 + blockTime, extractor.O, sampleSize, 0)
                    extractor.J++
                }
                // For id 163 the state goes back to 0 once all laces are done, ready for the next
                // block.
                extractor.G = 0
                return
            }
            while (true) {
                val laceIndex = extractor.J
                if (laceIndex >= extractor.K) {
                    return
                }
                val sizes = extractor.L
                // For id 161 each lace is read with the last flag set to true, and its size entry
                // is replaced by l's return value. G stays 2, which is the state id 165 below
                // checks for.
                sizes[laceIndex] = extractor.l(input, track, sizes[laceIndex], true)
                extractor.J++
            }
        }
        when (id) {
            165 -> {
                // Additional block data is kept only while a block read by the 161 branch is in
                // state 2, and only when P is 4 on a "V_VP9" track. In every other case it is
                // skipped, or ignored when G isn't 2.
                if (extractor.G == 2) {
                    val track = tracks.get(extractor.M) as Ua.MatroskaTrack
                    val additionalId = extractor.P
                    val additionalBuffer = extractor.n
                    if (additionalId == 4 && "V_VP9" == track.b) {
                        additionalBuffer.B(contentSize)
                        input.readFully(additionalBuffer.a, 0, contentSize)
                        return
                    }
                    input.q(contentSize)
                    return
                }
            }
            16877 -> {
                extractor.c(id)
                val currentTrack = extractor.u
                val codecTag = currentTrack.g
                // Only the two codec tag values listed here keep the payload. For any other track
                // tag the bytes are skipped.
                if (codecTag != 1685485123 && codecTag != 1685480259) {
                    input.q(contentSize)
                    return
                }
                val data = ByteArray(contentSize)
                currentTrack.N = data
                input.readFully(data, 0, contentSize)
            }
            16981 -> {
                extractor.c(id)
                val data = ByteArray(contentSize)
                extractor.u.i = data
                input.readFully(data, 0, contentSize)
            }
            // Unlike the neighbouring cases, the bytes are read before extractor.c is called, and
            // they are stored as CryptoData with mode 1 and zero for both pattern counts.
            18402 -> {
                val data = ByteArray(contentSize)
                input.readFully(data, 0, contentSize)
                extractor.c(id)
                extractor.u.j = androidx.media3.extractor.TrackOutput.CryptoData(1, data, 0, 0)
            }
            21419 -> {
                // The element is read right-aligned into a zeroed 4-byte buffer and then parsed as
                // an unsigned int. contentSize 2 with bytes 12 34 gives 00 00 12 34, which is
                // 0x1234. contentSize must not exceed 4.
                Arrays.fill(sizeScratch.a, 0.toByte())
                input.readFully(sizeScratch.a, 4 - contentSize, contentSize)
                sizeScratch.E(0)
                extractor.w = sizeScratch.u().toInt()
            }
            25506 -> {
                extractor.c(id)
                val data = ByteArray(contentSize)
                extractor.u.k = data
                input.readFully(data, 0, contentSize)
            }
            30322 -> {
                extractor.c(id)
                val data = ByteArray(contentSize)
                extractor.u.v = data
                input.readFully(data, 0, contentSize)
            }
            else -> throw MalformedContainerException.a("Unexpected id: $id", null)
        }
    }

    fun cancelAll(cause: CancellationException) {
        // Expects target to be the ObjectVector made by the kind-10 constructor.
        val requests = target as ObjectVector
        val count = requests.c
        // The continuations are copied out before any are cancelled. The cancelling loop therefore
        // walks a fixed snapshot, however requests changes while the continuations are cancelled.
        val continuations = arrayOfNulls<CancellableContinuation<Unit>>(count)
        for (index in 0 until count) {
            continuations[index] = (requests.a[index] as H.FrameRequest).b
        }
        for (index in 0 until count) {
            continuations[index]!!.h(cause)
        }
        // Any request left after every continuation was cancelled is reported through internal.Checks.c.
        if (requests.c == 0) {
            return
        }
        internal.Checks.c("uncancelled requests present")
    }

    /** Adds the modulus 8380417 to every negative coefficient. */
    fun addModulusToNegatives() {
        // Requires category 22. Each polynomial's b array is changed in place.
        val polys = target as Array<Polynomial>
        for (polyIndex in polys.indices) {
            val poly = polys[polyIndex]
            for (coeffIndex in 0 until 256) {
                val coeffs = poly.b as IntArray
                val coeff = coeffs[coeffIndex]
                // coeff shr 31 is all ones for a negative value and 0 otherwise, so the mask adds
                // the modulus only to negatives. -5 becomes 8380412 and 7 stays 7.
                coeffs[coeffIndex] = coeff + ((coeff shr 31) and 0x7fe001)
            }
        }
    }

    fun getContentResolver(): ContentResolver {
        // The context comes from the provider's app context through appContext.b.f(). It is looked
        // up again on every call, so a context that goes away later is noticed.
        val context = (target as AppContextProvider).appContext.b.f()
        if (context != null) {
            val contentResolver = context.contentResolver
            if (contentResolver != null) {
                return contentResolver
            }
        }
        // A missing context or resolver throws Qh.MissingReactContextException(5) instead of returning null.
        throw Qh.MissingReactContextException(5)
    }

    /**
     * Forwards only the message from message.a() and the origin as a string. The view, the frame
     * flag and the reply proxy are not used.
     */
    override fun onPostMessage(view: WebView, message: Q4.WebMessage, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: R4.ReplyProxy) {
        (target as Me.WebMessageHandler).c(message.a(), sourceOrigin.toString())
    }

    /**
     * Applies one integer element to the extractor. Version and encoding ids throw for values
     * outside what they accept. Track ids call extractor.c(id) and then set a field on the current
     * track u. Cue and cluster ids update extractor-level state, and unknown ids are ignored.
     */
    @Throws(MalformedContainerException::class)
    fun readIntegerElement(id: Int, value: Long) {
        val extractor = target as Ua.MatroskaExtractorState
        when (id) {
            // These checks throw MalformedContainerException for values this reader does not accept. A matching value
            // changes nothing.
            20529 -> {
                if (value != 0L) {
                    throw MalformedContainerException.a("ContentEncodingOrder $value not supported", null)
                }
            }
            20530 -> {
                if (value != 1L) {
                    throw MalformedContainerException.a("ContentEncodingScope $value not supported", null)
                }
            }
            131 -> {
                extractor.c(id)
                extractor.u.d = value.toInt()
            }
            136 -> {
                extractor.c(id)
                extractor.u.V = value == 1L
            }
            // The time-unit conversion in extractor.k is applied before storing. Ids 179 and 231
            // use it as well, while 30114 and 2807729 store the raw value.
            155 -> extractor.I = extractor.k(value)
            159 -> {
                extractor.c(id)
                extractor.u.O = value.toInt()
            }
            176 -> {
                extractor.c(id)
                extractor.u.m = value.toInt()
            }
            179 -> {
                extractor.a(id)
                extractor.C.a(extractor.k(value))
            }
            186 -> {
                extractor.c(id)
                extractor.u.n = value.toInt()
            }
            215 -> {
                extractor.c(id)
                extractor.u.c = value.toInt()
            }
            231 -> extractor.B = extractor.k(value)
            238 -> extractor.P = value.toInt()
            241 -> {
                // Only the first occurrence is recorded. E stays true, so later values of this id
                // are ignored.
                if (!extractor.E) {
                    extractor.a(id)
                    extractor.D.a(value)
                    extractor.E = true
                }
            }
            251 -> extractor.Q = true
            16871 -> {
                extractor.c(id)
                extractor.u.g = value.toInt()
            }
            16980 -> {
                if (value != 3L) {
                    throw MalformedContainerException.a("ContentCompAlgo $value not supported", null)
                }
            }
            17029 -> {
                if (value < 1L || value > 2L) {
                    throw MalformedContainerException.a("DocTypeReadVersion $value not supported", null)
                }
            }
            17143 -> {
                if (value != 1L) {
                    throw MalformedContainerException.a("EBMLReadVersion $value not supported", null)
                }
            }
            18401 -> {
                if (value != 5L) {
                    throw MalformedContainerException.a("ContentEncAlgo $value not supported", null)
                }
            }
            18408 -> {
                if (value != 1L) {
                    throw MalformedContainerException.a("AESSettingsCipherMode $value not supported", null)
                }
            }
            // The stored position is relative to q, so value 500 with q = 40 gives x = 540.
            21420 -> extractor.x = value + extractor.q
            21432 -> {
                // Only 0, 1, 3 and 15 are mapped, to 0, 2, 1 and 3. Any other mode leaves u.w as
                // it was.
                val mode = value.toInt()
                extractor.c(id)
                when (mode) {
                    0 -> {
                        extractor.u.w = 0
                    }
                    1 -> {
                        extractor.u.w = 2
                    }
                    3 -> {
                        extractor.u.w = 1
                    }
                    15 -> {
                        extractor.u.w = 3
                    }
                }
            }
            21680 -> {
                extractor.c(id)
                extractor.u.o = value.toInt()
            }
            21682 -> {
                extractor.c(id)
                extractor.u.q = value.toInt()
            }
            21690 -> {
                extractor.c(id)
                extractor.u.p = value.toInt()
            }
            21930 -> {
                extractor.c(id)
                extractor.u.U = value == 1L
            }
            21998 -> {
                extractor.c(id)
                extractor.u.f = value.toInt()
            }
            22186 -> {
                extractor.c(id)
                extractor.u.R = value
            }
            22203 -> {
                extractor.c(id)
                extractor.u.S = value
            }
            25188 -> {
                extractor.c(id)
                extractor.u.P = value.toInt()
            }
            30114 -> extractor.R = value
            30321 -> {
                extractor.c(id)
                when (value.toInt()) {
                    0 -> {
                        extractor.u.r = 0
                    }
                    1 -> {
                        extractor.u.r = 1
                    }
                    2 -> {
                        extractor.u.r = 2
                    }
                    3 -> {
                        extractor.u.r = 3
                    }
                }
            }
            2352003 -> {
                extractor.c(id)
                extractor.u.e = value.toInt()
            }
            2807729 -> extractor.r = value
            21945 -> {
                extractor.c(id)
                // Values 1 and 2 are swapped when stored. Any other value leaves u.A unchanged.
                when (value.toInt()) {
                    1 -> {
                        extractor.u.A = 2
                    }
                    2 -> {
                        extractor.u.A = 1
                    }
                }
            }
            21946 -> {
                extractor.c(id)
                val transfer = Db.IsoColors.b(value.toInt())
                // Db.IsoColors returns -1 for values it has no mapping for, and then the track
                // field keeps its previous value.
                if (transfer != -1) {
                    extractor.u.z = transfer
                }
            }
            21947 -> {
                extractor.c(id)
                // x is set to true whether or not the standard maps to a value.
                extractor.u.x = true
                val standard = Db.IsoColors.a(value.toInt())
                if (standard != -1) {
                    extractor.u.y = standard
                }
            }
            21948 -> {
                extractor.c(id)
                extractor.u.B = value.toInt()
            }
            21949 -> {
                extractor.c(id)
                extractor.u.C = value.toInt()
            }
            else -> {
            }
        }
    }

    /**
     * Runs an in-place butterfly transform on each polynomial of category 22, working on a copy of
     * its 256 coefficients. The copy replaces poly.b at the end, so the old array itself is not
     * modified.
     */
    fun inverseTransform() {
        val polys = target as Array<Polynomial>
        for (polyIndex in polys.indices) {
            val poly = polys[polyIndex]
            val coeffs = poly.b as IntArray
            val copyLength = ArraySizes.h(0, coeffs.size)
            val result = IntArray(copyLength)
            System.arraycopy(coeffs, 0, result, 0, Math.min(coeffs.size, copyLength))
            // The twiddle index counts down from 256 as blocks are visited. Lengths 1, 2, ... 128
            // use 128, 64, ... 1 blocks, 255 values in all, so the loops finish with the index at
            // 1.
            var zetaIndex = 256
            var length = 1
            while (length < 256) {
                var start = 0
                while (start < 256) {
                    zetaIndex--
                    val zeta = NttMath.a[zetaIndex] * -1
                    var position = start
                    while (position < start + length) {
                        val current = result[position]
                        val partner = position + length
                        // For each pair, the sum goes to the lower slot. The difference is
                        // multiplied by the negated table value and passed through NttMath.a, and
                        // then goes to the upper slot.
                        result[position] = result[partner] + current
                        result[partner] = current - result[partner]
                        result[partner] = NttMath.a(zeta.toLong() * result[partner])
                        position++
                    }
                    // The inner loop ends with position at start + length, so start advances by 2
                    // * length to the next block.
                    start = position + length
                }
                length = length shl 1
            }
            for (index in 0 until 256) {
                // Every coefficient is scaled by 41978 through the same NttMath.a step after the
                // butterflies.
                result[index] = NttMath.a(result[index] * 41978L)
            }
            poly.b = result
        }
    }

    /**
     * Builds the launch intent for the picker. The legacy path uses a GET_CONTENT intent filtered
     * by MIME type. Otherwise a visual media request is built and sent through a single-item or
     * multi-item contract, chosen by selectionLimit.
     */
    override fun r(activity: AppCompatActivity, serializable: Serializable): Intent {
        val input = serializable as PickerRequest
        val options: ImagePickerOptions = input.a
        if (options.legacy) {
            val intent = Intent("android.intent.action.GET_CONTENT")
                .addCategory("android.intent.category.OPENABLE")
                .setType("*/*")
            val mimeTypes = when (options.nativeMediaTypes) {
                MediaTypes.VIDEOS -> arrayOf("video/*")
                MediaTypes.IMAGES -> arrayOf("image/*")
                else -> arrayOf("image/*", "video/*")
            }
            val pickerIntent = intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes)
            if (options.allowsMultipleSelection) {
                pickerIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
            }
            return pickerIntent
        }
        val sdkVersion = Build.VERSION.SDK_INT
        val unlimited = Int.MAX_VALUE
        // The platform limit is queried only on API 33+, or on API 30+ when h5.SdkExtensionVersion.a() is at least
        // 2. Elsewhere Int.MAX_VALUE is used.
        val maxItems = if (sdkVersion >= 33 || sdkVersion >= 30 && h5.SdkExtensionVersion.a() >= 2) MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE
        val initialTab = PickVisualMedia.DefaultTab.PhotosTab
        val allMedia = PickVisualMedia.ImageAndVideo
        // Ordinal 1 picks videos only, ordinal 0 images only, and any other ordinal all media.
        val mediaType: PickVisualMedia.VisualMediaType = when (options.nativeMediaTypes.ordinal) {
            1 -> PickVisualMedia.VideoOnly
            0 -> PickVisualMedia.ImageOnly
            else -> allMedia
        }
        val orderedSelection = options.orderedSelection
        val defaultTab = options.defaultTab.toDefaultTab()
        // a, b and d are first set to defaults and then overwritten below. The request ends with
        // mediaType, maxItems, orderedSelection and the options' defaultTab.
        val request = PickRequest()
        request.a = allMedia
        request.b = if (sdkVersion >= 33 || sdkVersion >= 30 && h5.SdkExtensionVersion.a() >= 2) MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE
        request.d = initialTab
        request.a = mediaType
        request.b = maxItems
        request.c = orderedSelection
        request.d = defaultTab
        // With multiple selection, a limit of 1 uses the single-item contract, a limit above 1
        // caps the contract at that limit, and 0 uses the platform maximum or Int.MAX_VALUE. A
        // negative limit, or multiple selection turned off, falls through to the single-item
        // contract.
        if (options.allowsMultipleSelection) {
            val selectionLimit = options.selectionLimit
            if (selectionLimit == 1) {
                return Z_2(2).d(activity, request)
            }
            if (selectionLimit > 1) {
                return PickMultipleContract(selectionLimit).d(activity, request)
            }
            if (selectionLimit == 0) {
                return PickMultipleContract(
                    if (sdkVersion >= 33 || sdkVersion >= 30 && h5.SdkExtensionVersion.a() >= 2) MediaStore.getPickImagesMaxLimit() else unlimited
                ).d(activity, request)
            }
        }
        return Z_2(2).d(activity, request)
    }

    fun onAudioSinkError(error: Exception) {
        Cb.MediaLog.n("MediaCodecAudioRenderer", "Audio sink error", error)
        // The error is always logged. The event is posted to the dispatcher's handler only when
        // one exists, so without a handler the log entry is the only effect.
        val eventDispatcher = (target as CodecAudioRenderer).C0
        val handler = eventDispatcher.b as Handler?
        if (handler != null) {
            handler.post(Ka.AudioEventTask(eventDispatcher, error, 6))
        }
    }

    /** Splits every coefficient into a high part kept here and a low part stored in [low]. */
    fun splitHighLow(low: MultiTypeHandler) {
        // Requires category 22 on both instances, with low holding at least as many polynomials as
        // this one. Both arrays are changed in place.
        val polys = target as Array<Polynomial>
        for (polyIndex in polys.indices) {
            val poly = polys[polyIndex]
            val lowPoly = (low.target as Array<Polynomial>)[polyIndex]
            for (coeffIndex in 0 until 256) {
                val parts = IntArray(2)
                val coeffs = poly.b as IntArray
                val coeff = coeffs[coeffIndex]
                // high is (coeff + 4095) shr 13 and low is coeff - high * 8192, so low falls
                // between -4095 and 4096. 12288 gives high 1 and low 4096, and 4097 gives high 1
                // and low -4095.
                val high = (coeff + 4095) shr 13
                parts[0] = high
                parts[1] = coeff - (high shl 13)
                coeffs[coeffIndex] = parts[0]
                val lowPart = parts[1]
                (lowPoly.b as IntArray)[coeffIndex] = lowPart
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return when (jCategory) {
            18 -> {
                // Category 18 needs a successful task, since reading result from a failed task
                // throws. It passes the non-empty token, with settings only when auth.i is set, to
                // auth.e.zza and returns what that call returns.
                val result = task.result as IdTokenResult
                val auth = FirebaseAuth.getInstance(FirebaseApp.g(((target as AuthUser) as Oc.AppUser).c))
                val token = Preconditions.checkNotNull(result.a)
                Preconditions.checkNotEmpty(token)
                val settings: Nc.ActionCodeSettings?
                if (auth.i != null) {
                    settings = Nc.ActionCodeSettings(Nc.ActionCodeSettingsBuilder())
                    settings.h = auth.i
                } else {
                    settings = null
                }
                auth.e.zza(auth.a, settings, token)
            }
            else -> {
                val wrapper = target as Oc.TenantTokenTask
                var current: Task<*> = task
                // With no wrapper.d the task is returned unchanged. Otherwise d is attached to a
                // successful result or to an AuthException failure, and other failures pass through as they
                // are.
                if (wrapper.d != null) {
                    if (task.isSuccessful) {
                        val result = task.result as Nc.GetTokenResult
                        val tokenResult = result as TenantTokenResult
                        // On success a new TenantTokenResult is built from the original's a and b
                        // plus wrapper.d, and returned inside an already completed task.
                        current = Tasks.forResult(TenantTokenResult(tokenResult.a, tokenResult.b, wrapper.d))
                    } else {
                        val exception = task.exception
                        if (exception is AuthException) {
                            exception.b = wrapper.d
                        }
                        current = Tasks.forException<Any?>(exception!!)
                    }
                }
                current
            }
        }
    }

    override fun toString(): String {
        return when (jCategory) {
            22 -> {
                val polys = target as Array<Polynomial>
                // Category 22 prints each polynomial prefixed by its index, with ",\n" passed to
                // a_2.g between entries and "]" after the last. Two polynomials give "[0 p0,\n1
                // p1]".
                var text = "["
                for (index in polys.indices) {
                    text = text + index + " " + polys[index].toString()
                    if (index != polys.size - 1) {
                        text = com.google.android.gms.internal.measurement.a_2.g(text, ",\n")
                    }
                }
                com.google.android.gms.internal.measurement.a_2.g(text, "]")
            }
            else -> super.toString()
        }
    }

    /**
     * Registers the property's name on the A0_2 module together with two converters, one for the
     * function holder and one for the snackbar options, in that order. It returns a NamedValue
     * carrying the same name.
     */
    fun registerProperty(property: KProperty<*>): Any {
        val module = target as A0_2
        val name = property.name
        // A cache miss builds the descriptor by reflection, falling back to typeOf if that throws.
        // The result is not stored back into gi.ConverterCache.a here.
        var functionType = gi.ConverterCache.a[Pair(ComposeFunctionHolder::class, false)] as gi.DescribedTypeConverter?
        if (functionType == null) {
            var holderType = runCatching {
                hi.LazyType(
                    t4.t_2.j0(
                        wj.q_2.b(
                            ComposeFunctionHolder::class.java,
                            false,
                            Arrays.asList(wj.q_2.a(oi.e_2::class.java, false, null))
                        )
                    ),
                    ComposePropertyTypes.A
                )
            }.getOrNull()
            if (holderType == null) {
                holderType = ModalBottomSheetContent.M0(typeOf<ComposeFunctionHolder<oi.e_2>>())
            }
            functionType = gi.DescribedTypeConverter(holderType, null)
        }
        var optionsType = gi.ConverterCache.a[Pair(SnackbarShowOptions::class, false)] as gi.DescribedTypeConverter?
        if (optionsType == null) {
            val snackbarType = runCatching {
                hi.LazyType(t4.t_2.j0(wj.q_2.a(SnackbarShowOptions::class.java, false, NestedRecordOwner.a)), ComposePropertyTypes.B)
            }.getOrNull()
            val resolvedType = snackbarType ?: ModalBottomSheetContent.M0(typeOf<SnackbarShowOptions>())
            optionsType = gi.DescribedTypeConverter(resolvedType, null)
        }
        module.C0(name, arrayOf<gi.DescribedTypeConverter>(functionType, optionsType))
        return D2.NamedValue(property.name)
    }

    /** Reduces every coefficient modulo 8380417. */
    fun reduce() {
        val polys = target as Array<Polynomial>
        for (polyIndex in polys.indices) {
            val poly = polys[polyIndex]
            for (coeffIndex in 0 until 256) {
                val coeffs = poly.b as IntArray
                val coeff = coeffs[coeffIndex]
                // Subtracts the modulus once for each rounded multiple of 2^23 in coeff. 8380418
                // gives (4194304 + 8380418) shr 23 = 1 and so 1. -1 gives 0 and stays -1, so
                // results can be negative.
                coeffs[coeffIndex] = coeff - ((4194304 + coeff) shr 23) * 8380417
            }
        }
    }

    fun resumeAllAndClear() {
        val requests = target as ObjectVector
        // Each waiting continuation is resumed with Unit in vector order. requests.g() is called
        // only after all have been resumed.
        for (index in 0 until requests.c) {
            val continuation = (requests.a[index] as H.FrameRequest).b
            continuation.resumeWith(Result.success(Unit))
        }
        requests.g()
    }

    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        // Throws ClassNotFoundException when the loader in target can't find the class.
        val consumerClass = (target as ClassLoader).loadClass("java.util.function.Consumer")
        return consumerClass
    }

    fun writeCrashReport(throwable: Throwable, threadName: String, source: String?, reportId: Int, timestamp: Long) {
        val directory = target as File
        try {
            // The directory is created on demand. If that fails, or anything later throws, the
            // report is dropped and nothing reaches the caller.
            if (directory.isDirectory || directory.mkdirs()) {
                // One file per report, named from the id and timestamp, so id 3 at 1000 gives
                // crash-3-1000.json.
                val file = File(directory, "crash-$reportId-$timestamp.json")
                val className = throwable.javaClass.name
                val builder = StringBuilder(throwable.toString())
                var cause = throwable.cause
                var depth = 0
                // At most five nested causes are recorded.
                while (cause != null && depth < 5) {
                    builder.append("\nCaused by: ")
                    builder.append(cause.toString())
                    cause = cause.cause
                    depth++
                }
                val description = builder.toString()
                val stackTrace = throwable.stackTrace
                val frames = ArrayList<String>(stackTrace.size)
                for (element in stackTrace) {
                    frames.add(element.toString())
                }
                // The stack trace is stored frame by frame as strings. Only the outer throwable's
                // frames are included, not those of its causes.
                val report = Dg.CrashReport(source, reportId, timestamp, className, description, threadName, frames)
                val atomicFile = AtomicFile(file)
                val stream = atomicFile.startWrite()
                try {
                    val json = Dg.CrashReportJson.a
                    // The report is serialized as UTF-8 JSON and written through AtomicFile. On
                    // any failure failWrite drops the partial file, so the target file is either
                    // left untouched or fully replaced.
                    val bytes = json.c(Dg.CrashReport.Companion.serializer() as KSerializer<Any?>, report).toByteArray(Charsets.UTF_8)
                    stream.write(bytes)
                    atomicFile.finishWrite(stream)
                    return
                } catch (e: Throwable) {
                    atomicFile.failWrite(stream)
                    return
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * General form: the caller picks the category and supplies a target of the matching type.
     */
    constructor(target: Any?, kind: Int) {
        jCategory = kind
        this.target = target
    }

    constructor(directory: File) {
        jCategory = 6
        target = directory
    }

    constructor(appContextProvider: AppContextProvider) {
        jCategory = 5
        target = appContextProvider
    }

    /**
     * Kind 10 starts target as an empty ObjectVector of 16 slots, which cancelAll and
     * resumeAllAndClear expect. Kind 27 leaves target null, and every other kind gets an empty
     * HashSet.
     */
    constructor(kind: Int) {
        jCategory = kind
        when (kind) {
            10 -> target = ObjectVector(arrayOfNulls<H.FrameRequest>(16), 0)
            27 -> return
            else -> target = HashSet<Any?>()
        }
    }

    /**
     * The same FloatAnimationSpec is returned whatever index is asked for.
     */
    override fun get(index: Int): FloatAnimationSpec {
        return target as FloatAnimationSpec
    }

    constructor(loader: ClassLoader) {
        jCategory = 26
        target = loader
    }

    /**
     * The EditText is not kept directly. target holds a g5.AdLoadError built from it.
     */
    constructor(text: EditText) {
        jCategory = 8
        target = g5.AdLoadError(text)
    }

    /**
     * Reads UnconfinedDispatcher.b and NonCancellableJob.b before storing the value.
     */
    constructor(value: Any?) {
        jCategory = 20
        UnconfinedDispatcher.b
        NonCancellableJob.b
        target = value
    }

    companion object {
        @JvmField
        @Volatile
        var instance: MultiTypeHandler? = null

        /** Builds a JSON object holding the event name and its parameters. */
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String?): String {
            // Produces {"name":...,"parameters":{...}}, with one parameter for each bundle key.
            // login with a=1 gives {"name":"login","parameters":{"a":1}}.
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                // A key whose bundle value is null is left out, because JSONObject.put with a null
                // value removes the mapping.
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
