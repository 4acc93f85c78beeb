/*
 * Wraps one delegate object behind many unrelated callback and provider interfaces, so a single
 * class can act as a spring animation, popup positioner, snap approach, HTTP callback, task
 * continuation and more. Each constructor stores a delegate of one specific type together with a
 * kind number. Each interface method casts the delegate back to the type it expects, so a method
 * works only on an instance built by the matching constructor. Only then() and toString() branch
 * on kind; the others rely on the cast alone. The companion's cacheFileName is shared by the cache
 * helpers, which build, look up and write files in one cache folder.
 */
package app.cache

import analytics.EventConnectorImpl

import animation.AnimVector
import animation.AnimationStates
import animation.DecaySpec
import animation.SpringAnimations
import animation.ThresholdSpringAnimations
import animation.UniformSpringAnimations
import animation.VectorAnimation

import anytypes.ResolvedType

import auth.TotpEnrollmentSecret

import backend.AnimationBackend
import backend.AnimationBackendProvider

import bytes.BytePools
import bytes.PoolLimits
import bytes.StreamDecoder

import compat.ExitInfoCompat

import converters.TypeDescriptors

import crash.CrashEventListener

import crypto.EngineFactory
import crypto.InstanceSource

import descriptors.ClassSymbol

import dispatch.ResultDispatcher

import drawables.AnimationUtil

import encoding.EncodingContext
import encoding.ValueMeasurer
import encoding.WrappedValue

import functions.ErrorCode
import functions.FunctionsFailure
import functions.StreamCallback

import graph.Neighbors

import handlers.PostedTask

import images.DecodedAnimation

import javatypes.JavaTypes

import lattice.Polynomial

import launch.LaunchRequest
import launch.LaunchResult

import listeners.CompletionListener

import logging.Logging

import mapping.ClassMapper

import metrics.ExitRecord

import ntt.NttMath

import params.MatrixParams

import placement.PopupAlignment

import popup.PopupPositioner

import primitives.ArraySizes
import primitives.EncodableKey

import props.PropertyHandle

import proxies.PredicateHandler

import reflection.TypeConversions

import registry.Registry

import results.ResultCallback

import scroll.ScrollTarget

import snapping.SnapAnimations
import snapping.SnapApproach
import snapping.SnapResult

import storage.CacheContext

import tasks.HandlerTask
import tasks.MainThreadHandler

import text.TextViewHelper

import typecache.CachedType
import typecache.TypeCache

import typekinds.TypeTag

import types.TypeRef

import units.LayoutDir
import units.PackedOffset
import units.PixelBounds

import views.ComposeArgs

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.TextView

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import animbackend.d
import animbackend.g
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzaiw
import com.google.android.gms.internal.firebase_auth_api.zzajc
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.auth.FirebaseAuth
import app.cache.SpringVectorAnimation

import expo.modules.appmetrics.storage.SessionSharedObject
import expo.modules.kotlin.views.ComposeFunctionHolder

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.InterruptedIOException
import java.io.Serializable
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

import javax.crypto.NoSuchPaddingException

import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response

import org.json.JSONObject

/**
 * An instance serves one role; calling a method that belongs to another role makes its delegate
 * cast fail and throw.
 */
class DelegatingWrapper : VectorAnimation, ResultCallback, Neighbors, InstanceSource, PopupPositioner,
    SnapApproach, AnimationBackendProvider, Continuation<Any?, Any?>, Callback, CrashEventListener,
    ValueMeasurer, CompletionListener {
    /**
     * Typed as Any? because each constructor stores a different object. It stays null after the
     * kind-only constructor, and after the Context constructor when the audio service isn't an
     * AudioManager.
     */
    var delegate: Any? = null
    /**
     * Every constructor fixes it and nothing changes it. then() uses 16 and 17 to pick a branch
     * and treats every other value as the registration case, and toString() uses 20 for the
     * polynomial array.
     */
    val kind: Int
    /**
     * The no-argument form owns a fresh, empty ByteArrayOutputStream, which writeInt, writeBytes
     * and writeEncodedKey append to.
     */
    constructor() {
        delegate = java.io.ByteArrayOutputStream()
        kind = 18
    }

    /**
     * Leaves delegate null, so any method that casts it fails on such an instance.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(params: MatrixParams) {
        this.kind = 20
        // One Polynomial per params.count, each built from the same params; runNttTransform and
        // toString walk this array.
        val matrices: kotlin.Array<Polynomial> = kotlin.Array<Polynomial>(params.count) { Polynomial(params) }
        this.delegate = matrices
    }

    constructor(context: Context) {
        this.kind = 14
        // getSystemService may return null or an unrelated object; the is-check keeps the delegate
        // either an AudioManager or null, never another type.
        val service: Any? = context.getSystemService("audio")
        var audioManager: AudioManager? = null
        if (service is AudioManager) {
            audioManager = service
        }
        this.delegate = audioManager
    }

    constructor(names: Array<String>) {
        this.kind = 19
        this.delegate = names
    }

    constructor(session: SessionSharedObject) {
        this.kind = 13
        this.delegate = session
    }

    constructor(loader: ClassLoader) {
        this.kind = 24
        this.delegate = loader
    }

    constructor(context: ReactApplicationContext) {
        this.kind = 5
        this.delegate = context
    }

    constructor(view: TextView) {
        this.kind = 7
        // The view itself isn't kept; only the helper built around it is.
        this.delegate = TextViewHelper(view)
    }

    constructor(owner: EncodingContext, measurer: ValueMeasurer) {
        this.kind = 27
        // Only the measurer is kept; measure() forwards to it after unwrapping the value.
        this.delegate = measurer
    }

    constructor(stream: InputStream) {
        this.kind = 29
        // The decoder reads the stream as UTF-8; recycleByteArray later hands its buffer's backing
        // array to the shared pool.
        this.delegate = StreamDecoder(stream, Charsets.UTF_8)
    }

    constructor(damping: Float, stiffness: Float, threshold: AnimVector?) {
        this.kind = 1
        // A non-null threshold selects the threshold variant; without one, the uniform variant
        // gets only damping and stiffness.
        val animations: SpringAnimations = if (threshold != null) ThresholdSpringAnimations(
            damping,
            stiffness,
            threshold
        ) else UniformSpringAnimations(damping, stiffness)
        this.delegate = SpringVectorAnimation(animations)
    }

    override fun isInfinite(): Boolean
    {
        // The cast only checks that this instance was built with the spring constructor; the
        // result is always false.
        delegate as SpringVectorAnimation
        return false
    }

    /**
     * Like valueFromNanos, velocityFromNanos and endVelocity, this forwards all arguments
     * unchanged to the SpringVectorAnimation delegate and adds nothing of its own.
     */
    override fun durationNanos(start: AnimVector, end: AnimVector, velocity: AnimVector): Long
    {
        return (delegate as SpringVectorAnimation).b(start, end, velocity)
    }

    override fun provide(result: DecodedAnimation, rect: Rect): AnimationBackend
    {
        // The util is created on first use and stored on the factory, so every later call reuses
        // that same instance.
        val factory = delegate as AnimatedFactoryV2Impl
        if (factory.g == null) {
            factory.g = AnimationUtil()
        }
        val util = factory.g
        val downscale = factory.d
        return AnimationBackend(util, result, rect, downscale)
    }

    override fun onResult(input: Serializable, result: Any) {
        // Both casts assume the caller passes a LaunchRequest and a LaunchResult; the request's
        // key tells the dispatcher which pending request the result belongs to.
        val request = input as LaunchRequest
        val launchResult = result as LaunchResult
        ResultDispatcher.deliver(
            delegate as ResultDispatcher,
            launchResult,
            request.key
        )
    }

    override fun measure(value: Any): Int
    {
        val wrapped = value as WrappedValue
        // The value is unwrapped through inner and unwrap() before the delegate measures it.
        return (delegate as ValueMeasurer).measure(wrapped.inner.unwrap())
    }

    override fun neighbors(node: Any): Iterable<*> {
        val mapper = delegate as ClassMapper
        val supertypes = (node as ClassSymbol).typeConstructor().supertypes()
        val result = ArrayList<ClassSymbol>()
        // Each supertype's declaration is reduced to its original. Declarations that are missing
        // or aren't ClassSymbol are dropped, and class symbols the mapper returns null for are
        // kept as they are.
        for (type in supertypes as Iterable<TypeRef>) {
            val declaration = type.typeConstructor().declaration()
            val original = declaration?.original()
            val classSymbol = original as? ClassSymbol
            var mapped: ClassSymbol? = null
            if (classSymbol != null) {
                mapped = mapper.map(classSymbol) ?: classSymbol
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    override fun calculatePosition(anchorBounds: PixelBounds, windowSize: Long, layoutDirection: LayoutDir, contentSize: Long): Long
    {
        // The delegate is a function that is invoked on every call, so the offset is always
        // current. For example, an offset packed as (10 shl 32) or 20 with anchor left 100 and top
        // 50 passes 110 and 70 to align. Only the horizontal call depends on layout direction; the
        // vertical one always passes true.
        val offset = ((delegate as Function0<*>).invoke() as PackedOffset).packed

        // Horizontal position in the upper 32 bits, vertical position in the lower 32 bits
        return (PopupAlignment.align(
            anchorBounds.left + (offset shr 32).toInt(),
            (contentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == LayoutDir.Ltr
        ).toLong() shl 32) or (PopupAlignment.align(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (contentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(): Any? {
        // Passes null to create; a NoSuchAlgorithmException or NoSuchPaddingException it raises
        // reaches the caller as declared.
        return (delegate as EngineFactory).create(null)
    }

    /**
     * Forwards the bundle unchanged under a fixed origin string and a fixed event name.
     */
    override fun onEvent(bundle: Bundle) {
        (delegate as EventConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    override fun valueFromNanos(playTimeNanos: Long, start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector
    {
        return (delegate as SpringVectorAnimation).i(playTimeNanos, start, end, velocity)
    }

    override fun velocityFromNanos(playTimeNanos: Long, start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector
    {
        return (delegate as SpringVectorAnimation).j(playTimeNanos, start, end, velocity)
    }

    override suspend fun approach(
        scope: ScrollTarget,
        offset: Float,
        velocity: Float,
        onStep: (Float) -> Unit
    ): SnapResult {
        // The state starts at value 0 with the fling velocity; the 28 is passed through as given.
        val state = AnimationStates.create(28, 0.0f, velocity)
        // The target keeps the distance of offset but takes its sign from velocity: offset -40
        // with velocity 300 gives a target of 40, and a zero velocity gives a target of 0.
        val magnitude = Math.abs(offset)
        return SnapAnimations.animate(
            scope,
            Math.signum(velocity) * magnitude,
            offset,
            state,
            delegate as DecaySpec,
            onStep
        ) as SnapResult
    }

    @kotlin.Throws(java.lang.ClassNotFoundException::class)
    fun createPredicateProxy(clazz: KClass<*>, predicate: Function1<*, *>): Any {
        val handler = PredicateHandler(clazz, predicate, 1)
        val loader = delegate as ClassLoader
        // Loading Predicate through the delegate loader keeps the interface visible from the
        // loader the proxy is defined in, as newProxyInstance requires. ClassNotFoundException
        // propagates if the loader can't find it.
        val interfaces: kotlin.Array<Class<*>> = arrayOf(loader.loadClass("java.util.function.Predicate"))

        return Proxy.newProxyInstance(
            loader,
            interfaces,
            handler
        )
    }

    fun writeEncodedKey(encodedKey: EncodableKey)
    {
        // Checked exceptions from write are rethrown unchecked with the same message and cause;
        // the bytes are appended after whatever earlier writes left in the stream.
        try {
            (delegate as ByteArrayOutputStream).write(encodedKey.getEncoded())
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    fun writeBytes(bytes: ByteArray)
    {
        // Same wrapping as writeEncodedKey, for a raw array.
        try {
            (delegate as ByteArrayOutputStream).write(bytes)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
                val error: ErrorCode
                // InterruptedIOException also covers socket timeouts, so timeouts are reported as
                // a deadline error and every other I/O failure as internal. The failure message is
                // the code's name.
                if (e is InterruptedIOException) {
                    error = ErrorCode.DEADLINE_EXCEEDED
                } else {
                    error = ErrorCode.INTERNAL
                }
                (delegate as StreamCallback).onError(
                    FunctionsFailure(error.name, error, e)
                )
    }

    /**
     * Body and status are read once up front; every outcome reaches the StreamCallback delegate,
     * either as messages or as a failure.
     */
    override fun onResponse(call: Call, response: Response) {
        val consumer = delegate as StreamCallback
        val body = response.body
        val code = response.code
                if (!response.isSuccessful) run errorCheck@{
                    var errorBody: String = ""
                    // A 404 whose Content-Type subtype is html is reported as URL not found, with
                    // the raw body text and the status mapped by fromHttpStatus. A missing header
                    // counts as empty and never matches.
                    if (code == 404) {
                        val contentType = response.header("Content-Type", null) ?: ""
                        if (contentType.toMediaTypeOrNull()?.subtype == "html") {
                            consumer.onError(
                                FunctionsFailure(
                                    "URL not found. Raw response: ${body?.string()}".trimIndent(),
                                    ErrorCode.fromHttpStatus(code),
                                    null
                                )
                            )
                            return@errorCheck
                        }
                    }
                    // A missing body leaves errorBody empty, which JSONObject rejects, so that
                    // case ends in the catch below.
                    val text = body?.string()
                    if (text != null) {
                        errorBody = text
                    }
                    // The body must parse as a JSON object. Its error field is decoded by the
                    // consumer's serializer, and any throw from either step is reported as
                    // internal with the raw body appended.
                    val parsedError: Any? = try {
                        val errorJson = JSONObject(errorBody)
                        consumer.serializer.decode(errorJson.opt("error"))
                    } catch (e: Throwable) {
                        consumer.onError(
                            FunctionsFailure(
                                e.message + " Unexpected Response:\n" + errorBody + " ",
                                ErrorCode.INTERNAL,
                                e
                            )
                        )
                        return@errorCheck
                    }
                    // A decoded error is reported as internal, with its string form as the message
                    // and the decoded value as the detail.
                    consumer.onError(
                        FunctionsFailure(
                            parsedError.toString(),
                            ErrorCode.INTERNAL,
                            parsedError
                        )
                    )
                }

                if (!response.isSuccessful) return

                // A response with no body stops here with an error instead of delivering any
                // message.
                val inputStream = body?.byteStream()
                if (inputStream == null) {
                    consumer.onError(FunctionsFailure("Response body is null", ErrorCode.INTERNAL, null))
                    return
                }

                // use closes the reader, and with it the body stream, whether the loop ends
                // normally or throws.
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    try {
                        val sb = StringBuilder()

                        // Lines are read as server-sent events. A data: or result: line has its
                        // prefix removed, is trimmed and is buffered with a newline, and a blank
                        // line delivers the buffer and clears it. For example, data: {"a":1}
                        // followed by a blank line sends {"a":1} plus a newline. Other lines are
                        // ignored, and a blank line with nothing buffered sends an empty string.
                        for (line in reader.lineSequence()) {
                            when {
                                line.isBlank() -> {
                                    val jsonString = sb.toString()
                                    consumer.onMessage(jsonString)
                                    sb.setLength(0)
                                }
                                line.startsWith("data:") -> {
                                    val json = line.removePrefix("data:")
                                    sb.append(json.trim()).append("\n")
                                }
                                line.startsWith("result:") -> {
                                    val json = line.removePrefix("result:")
                                    sb.append(json.trim()).append("\n")
                                }
                            }
                        }

                        // Text buffered after the last blank line is still delivered once the
                        // stream ends.
                        if (sb.isNotEmpty()) {
                            val finalJson = sb.toString()
                            consumer.onMessage(finalJson)
                        }

                    } catch (e: Exception) {
                        // Read errors are reported as internal, with a fallback message when the
                        // exception has none.
                        consumer.onError(
                            FunctionsFailure(
                                e.message ?: "Error reading stream",
                                ErrorCode.INTERNAL,
                                e
                            )
                        )
                    }
                }
    }

    override fun onSuccess() {
        val handler = delegate as MainThreadHandler
        // Only posts a task to the handler; the work runs later on the handler's thread, not
        // inside this call.
        handler.post(HandlerTask(handler, 1))
    }

    fun getNetworkCacheDir(): java.io.File {
        val cacheDir = java.io.File((delegate as CacheContext).context.cacheDir, "lottie_network_cache")
        // A plain file at this path would block mkdirs, so it is deleted first. The directory is
        // created on demand, and this check runs on every call.
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    fun findCachedFile(url: String): java.io.File? {
        // Try all extensions
        val jsonFile = java.io.File(getNetworkCacheDir(), cacheFileName(url, FileExtension.JSON, false))
        if (jsonFile.exists()) return jsonFile

        val zipFile = java.io.File(getNetworkCacheDir(), cacheFileName(url, FileExtension.ZIP, false))
        if (zipFile.exists()) return zipFile

        val gzipFile = java.io.File(getNetworkCacheDir(), cacheFileName(url, FileExtension.GZIP, false))
        if (gzipFile.exists()) return gzipFile

        return null
    }

    @kotlin.Throws(java.io.IOException::class)
    fun saveStreamToCache(url: String, stream: java.io.InputStream, fileExtension: FileExtension): java.io.File {
        // The file gets the temp name, so findCachedFile won't return it while it keeps that name.
        // An existing file with the same name is overwritten.
        val file = java.io.File(getNetworkCacheDir(), cacheFileName(url, fileExtension, true))
        try {
            val output: java.io.OutputStream = java.io.FileOutputStream(file)
            try {
                // Copies in 1 KB chunks until read returns -1. The nested finally blocks close the
                // output and then the input even when a read or write throws.
                val buffer = ByteArray(1024)
                var read: Int
                while (stream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    override fun endVelocity(start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector
    {
        return (delegate as SpringVectorAnimation).t(start, end, velocity)
    }

    override fun then(task: Task<Any?>): Any? {
        // Only kinds 16 and 17 are matched explicitly; every other kind falls into the
        // registration branch, which needs a Registry delegate.
        return when (this.kind) {
            16 -> {
                // A failed task is passed on as a failed task with the same exception;
                // checkNotNull throws if the task failed without one.
                if (!task.isSuccessful) {
                    Tasks.forException<Any?>(
                        Preconditions.checkNotNull(task.exception)
                    )
                } else {
                    val result = task.result as zzaiw
                    // Any other response type is rejected with IllegalArgumentException rather
                    // than returned as a failed task.
                    if (result !is zzajc) {
                        throw IllegalArgumentException(
                            "Response should be an instance of StartTotpMfaEnrollmentResponse but was " + result.javaClass.getName() + "."
                        )
                    }
                    // Each required string must be non-empty, or checkNotEmpty throws. The secret
                    // is built from these, the timestamp and the FirebaseAuth delegate, and is
                    // returned as a completed task.
                    val sessionInfo = Preconditions.checkNotEmpty(result.zzf())
                    val verificationCode = Preconditions.checkNotEmpty(result.zze())
                    val timestamp = result.zzc()
                    result.zzb()
                    result.zzd()
                    val sharedSecretKey = Preconditions.checkNotEmpty(result.zza())
                    val auth = delegate as FirebaseAuth
                    Tasks.forResult(
                        TotpEnrollmentSecret(sessionInfo, verificationCode, timestamp, sharedSecretKey, auth)
                    )
                }
            }
            17 -> {
                // buildUpon works on a copy, so the stored Uri itself is never changed.
                val builder: Uri.Builder = (delegate as Uri).buildUpon()
                if (task.isSuccessful) {
                    val result: AppCheckTokenResult = task.result as AppCheckTokenResult
                    // A result that carries an error still supplies a token, so the error is only
                    // logged and the token still goes into the fragment.
                    if (result.getError() != null) {
                        Log.w(
                            "GenericIdpActivity",
                            "Error getting App Check token; using placeholder token instead. Error: ${result.getError()}"
                        )
                    }
                    // Replaces any fragment the URI already had; a token abc gives #fac=abc.
                    builder.fragment("fac=" + result.getToken())
                } else {
                    // When the task itself failed, the URI is returned without a fragment;
                    // task.exception is assumed non-null here.
                    Logging.log(
                        "Unexpected error getting App Check token: ",
                        task.exception!!.message,
                        "GenericIdpActivity"
                    )
                }
                // Unlike kind 16, this branch returns the built Uri itself, not a Task.
                builder.build()
            }
            else -> {
                delegate as Registry
                // getResult rethrows an IOException held by a failed task, and a null result
                // becomes SERVICE_NOT_AVAILABLE.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // A registration_id wins; otherwise an unregistered value is returned. The error
                // field is read only when both are missing. RST becomes INSTANCE_ID_RESET, any
                // other error text becomes the message, and a missing error is logged with a stack
                // trace and reported as SERVICE_NOT_AVAILABLE.
                var string = result.getString("registration_id")
                if (string == null) {
                    string = result.getString("unregistered")
                    if (string == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseInstanceId", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                string
            }
        }
    }

    override fun toString(): String {
        // Lists each polynomial with its index, separated by a comma and a newline. Two entries
        // print as a newline, then [Inner Matrix 0 ..., a newline, and Inner Matrix 1 ...].
        if(this.kind == 20) {
            val matrices: kotlin.Array<Polynomial> = delegate as kotlin.Array<Polynomial>

            var result = "\n["
            val count = matrices.size

            for (index in 0 until count) {
                result += "Inner Matrix $index ${matrices[index].toString()}"
                if (index != matrices.size - 1) {
                    result += ",\n"
                }
            }
            result += "]"
            return result
        }else{
            return super.toString()
        }
    }

    fun runNttTransform() {
        // Each polynomial's coefficients are transformed in a new array, which then replaces the
        // old reference.
        val matrices = delegate as Array<Polynomial>

        for (matrixIndex in matrices.indices) {
            val matrix = matrices[matrixIndex]
            val elements = matrix.coefficients as IntArray

            // Make a copy of the array to avoid mutating the original directly before assignment
            val length = ArraySizes.capacity(0, elements.size)
            val transformedElements = IntArray(length)

            // Copy original elements to the transformed array for in-place style update
            System.arraycopy(elements, 0, transformedElements, 0, Math.min(elements.size, length))

            var offset = 0
            // jumpBase halves from 128 down to 1, giving 8 layers. The loops index up to 255, so
            // the transformed array must have at least 256 entries.
            var jumpBase = 128

            // A layer with jumpBase k has 256 / (2k) groups, and offset advances once per group.
            // Across the layers (1 group at 128, 2 at 64, and so on up to 128 at 1) that reads
            // twiddles[1] through twiddles[255].
            while (jumpBase > 0) {
                var groupStart = 0
                while (groupStart < 256) {
                    offset++
                    val twiddle = NttMath.twiddles[offset]

                    var i = groupStart
                    while (i < groupStart + jumpBase) {
                        val j = i + jumpBase

                        // Multiplies the upper element by the group's twiddle and reduces the
                        // 64-bit product. The upper slot gets the difference and the lower the
                        // sum, both from the old lower value, because j is written before i
                        // changes. Only the product passes through reduce; the sum and difference
                        // are stored as computed.
                        val product = NttMath.reduce(twiddle.toLong() * transformedElements[j])

                        transformedElements[j] = transformedElements[i] - product
                        transformedElements[i] += product

                        i++
                    }

                    // After the inner loop, i equals groupStart + jumpBase, so the next group
                    // starts 2·jumpBase further on and skips the half just written through j.
                    groupStart = i + jumpBase
                }
                jumpBase = jumpBase ushr 1
            }


            matrix.coefficients = transformedElements
        }
    }

    fun buildPropertyDescriptor(property: KProperty<*>): PropertyHandle
    {
        val registry = delegate as Registry
        val name = property.name

        // The cache is keyed by class and a false flag; on a miss, the type is built below.
        var holderType = TypeCache.entries[Pair(ComposeFunctionHolder::class, false)] as CachedType?
        if (holderType == null) {
            // Builds the type from Java descriptors for ComposeFunctionHolder parameterized with
            // ComposeArgs. If that throws, runCatching yields null and the typeOf conversion is
            // used instead.
            val resolved = runCatching {
                ResolvedType(
                    TypeDescriptors.of(
                        JavaTypes.parameterized(
                            ComposeFunctionHolder::class.java,
                            false,
                            Arrays.asList(JavaTypes.simple(ComposeArgs::class.java, false, null))
                        )
                    ),
                    TypeTag.COMPOSE_FUNCTION_HOLDER
                )
            }.getOrNull() ?: TypeConversions.toResolvedType(typeOf<ComposeFunctionHolder<ComposeArgs>>())
            holderType = CachedType(resolved, null)
        }

        // Same lookup and fallback as above, for String.
        var stringType = TypeCache.entries[Pair(String::class, false)] as CachedType?
        if (stringType == null) {
            val resolved = runCatching {
                ResolvedType(TypeDescriptors.of(JavaTypes.STRING), TypeTag.STRING)
            }.getOrNull() ?: TypeConversions.toResolvedType(typeOf<String>())
            stringType = CachedType(resolved, null)
        }

        // Registers the property name with two types, in this order: the holder type, then String.
        registry.register(name, arrayOf(holderType, stringType))

        return PropertyHandle(property.name)
    }

    fun getProcessExitReasons(): List<ExitRecord> {

        val context = delegate as ReactApplicationContext

        // Make sure we have ActivityManager
        val activityManager =
            context.getSystemService(ActivityManager::class.java) ?: return emptyList()

        // Get current process name and package name
        val currentProcessName = Application.getProcessName()
        val currentPackageName = context.packageName

        // Load exit reasons for the current package
        val reasons = ExitInfoCompat.historicalExitReasons(activityManager, currentPackageName)

        // Filter by current process name only
        val filteredReasons = reasons.filter {
            it.processName == currentProcessName
        }


        // Map reasons with details
        return filteredReasons.map {
            // Records keep the order ExitInfoCompat returned them in, and only these five fields
            // are copied.
            ExitRecord(
                it.reason,
                it.status,
                it.pid,
                it.timestamp,
                it.description
            )
        }
    }

    fun recycleByteArray() {
        val decoder = delegate as StreamDecoder
        val pool = BytePools.pool

        val byteArray = decoder.buffer.array()
        // Locking the pool makes the size check and the append one step for other users of the
        // same pool. An array that would bring the total to MAX_TOTAL_SIZE or beyond is not
        // pooled.
        synchronized(pool) {
            val totalSize = pool.totalSize
            if (byteArray.size + totalSize < PoolLimits.MAX_TOTAL_SIZE) {
                pool.totalSize = totalSize + byteArray.size
                pool.arrays.addLast(byteArray)
            }
        }
    }

    fun writeInt(i: Int) {
        val stream = delegate as ByteArrayOutputStream
        // Writes the int big-endian, high byte first. write keeps only the low 8 bits, so
        // 0x01020304 becomes bytes 01 02 03 04 and -1 becomes four FF bytes.
        stream.write((i ushr 24).toByte().toInt())
        stream.write((i ushr 16).toByte().toInt())
        stream.write((i ushr 8).toByte().toInt())
        stream.write(i.toByte().toInt())
    }

    override fun onFailure(e: Exception) {
        // Like onSuccess, hands the exception to a posted task instead of handling it on the
        // calling thread.
        val handler = this.delegate as MainThreadHandler
        handler.post(
            PostedTask(22, handler, e)
        )
    }

    companion object {
        @JvmStatic
        fun cacheFileName(
            url: String,
            extension: FileExtension,
            isTemp: Boolean
        ): String {
            // The temp marker goes before the extension's suffix, so temp and final names for the
            // same URL differ only by .temp.
            val extensionWithDot =
                if (isTemp) ".temp${extension.suffix}" else extension.suffix
            var safeName = url.replace(Regex("\\W+"), "")

            // Names longer than 242 minus the suffix length are replaced by the 32-character
            // lowercase hex MD5 digest; if MD5 is unavailable, the name is cut to the limit
            // instead. With a 10-character suffix, names over 232 characters are hashed.
            val maxNameLength = 242 - extensionWithDot.length
            if (safeName.length > maxNameLength) {
                safeName = try {
                    val digest = java.security.MessageDigest.getInstance("MD5")
                    val hash = digest.digest(safeName.toByteArray(Charset.defaultCharset()))
                    val sb = StringBuilder()
                    for (b in hash) {
                        sb.append(String.format("%02x", b))
                    }
                    sb.toString()
                } catch (e: java.security.NoSuchAlgorithmException) {
                    safeName.substring(0, maxNameLength)
                }
            }

            // Every name also carries the 13-character lottie_cache_ prefix, which comes on top of
            // the limit above.
            return ("lottie_cache_$safeName$extensionWithDot")
        }
    }
}
