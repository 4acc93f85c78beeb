package app.cache

import bridge.modules.TimelineSink
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import converters.TypeDescriptors
import crypto.EngineFactory
import enums.EnumOrdinals
import holders.SharedState
import javatypes.JavaTypes
import lattice.LatticeParams
import ads.ValueTriple
import digests.ShakeDigest
import threads.MainThread
import java.io.File
import java.io.InputStream
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.security.Provider

// The members TypedHolder's bodies call on classes of the tree under the names the shrunk build
// gave them.

/** The lattice vector and the Lottie network cache are DelegatingWrapper's (kind 20 and its cache helpers). */
typealias Holder = DelegatingWrapper

/** One row of the lattice matrix: params.columns polynomials, each with its own SHAKE-128 stream. */
fun Holder(params: LatticeParams): DelegatingWrapper =
    DelegatingWrapper(Array(params.columns) { ValueTriple(IntArray(256), params, SharedState(ShakeDigest(128))) }, 20)

/** The polynomials of a lattice vector. */
val DelegatingWrapper.slots: Any?
    get() = delegate

fun DelegatingWrapper.writeTempCacheFile(cacheKey: String, stream: InputStream, extension: FileExtension): File =
    saveStreamToCache(cacheKey, stream, extension)

fun DelegatingWrapper.cacheDir(): File = getNetworkCacheDir()

fun TypeDescriptors.describe(type: Type): Any = of(type)

val JavaTypes.INT_REF: Type
    get() = Int::class.javaObjectType

fun EngineFactory.fromProvider(provider: Provider): Any =
    create(provider) ?: throw GeneralSecurityException("Provider " + provider.name + " gave no instance")

fun MainThread.post(task: Runnable) {
    handler().post(task)
}

/** The lattice scheme's Montgomery reduction. */
fun ntt.NttMath.montgomery(a: Long): Int = reduce(a)

/** Firestore's internal assertion with a formatted message. */
fun com.bumptech.glide.e_2.R(condition: Boolean, format: String, vararg args: Any?) {
    if (!condition) F(format, *args)
}

fun TimelineSink.ReactContextHolder.getReactContext() = getContext()

fun TimelineSink.getCacheDirectory(): File = c()

fun EnumOrdinals.ordinal(value: Any?): Int = ordinalOf(value)

fun EnumOrdinals.same(value: Any?, ordinal: Int): Boolean = value != null && ordinalOf(value) == ordinal

/** The app a Firestore instance belongs to. */
val FirebaseFirestore.g: FirebaseApp?
    get() = app

/** The app's settings as Firestore compares them: its name identifies it. */
class FirebaseAppSettings(@JvmField val identifier: String?)

val FirebaseApp.settings: FirebaseAppSettings?
    get() = FirebaseAppSettings(name)

fun FirebaseApp.checkNotDeleted() {
    check(FirebaseApp.getInstance(name) === this) { "FirebaseApp was deleted" }
}

/** Firestore's Value as the stored targets read it: the kind number is the value-type case. */
fun proto.ProtoValue.getValueTypeCase(): Int = kindNumber

/** A reference value's path ("" for another kind). */
fun proto.ProtoValue.getReferenceValue(): String = if (kindNumber == proto.ProtoValue.REFERENCE) toString() else ""

fun proto.ProtoValue.getMapValue(): proto.ProtoValue.MapValue = structValue

/** A path as Firestore prints it: its segments joined by '/'. */
fun app.model.ResourcePath.canonicalString(): String = toString()

/** Where each key of the provider's items is: key to index. */
val lazy.ItemProvider.keyIndexMap: Map<Any?, Int>
    get() = (0 until itemCount()).associateBy { keyAt(it) }

/** Crashlytics' controller's workers: its user store's worker. */
val app.bridge2.CrashController.workers: crashlytics.CrashlyticsWorkers
    get() = crashlytics.CrashlyticsWorkers(store.taskRunner.executor)
