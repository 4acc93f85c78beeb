/*
 * TypedHolder is one class that serves many unrelated roles: every constructor records a numeric
 * kind and stores a single payload in value, and each method casts value to the one type it needs.
 * A method therefore only works on a holder built by the matching constructor, and a mismatch
 * fails with a ClassCastException at the cast. The class implements several callback interfaces,
 * so the same object can act as a crypto instance supplier, a database driver, a parameter writer,
 * an ad listener, a task continuation, a factory or an annotation visitor. Its methods decode
 * stored Firestore documents, batches and targets, expand and multiply lattice matrices, pick
 * images and videos, parse animation files, and report ad and crash events. Only toString reads
 * kind; every other method relies on the type of value alone.
 */
package app.cache

import app.ads.AdContainerListener
import ads.AdController
import ads.AdLog
import ads.DispatchTask
import ads.ExpirationReason
import threads.MainThread
import ads.OrientationRequest
import ads.Trackers
import ads.ValueTriple
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import animated.AnimatedBackend
import ntt.NttMath as Reduce
import attributes.TypeAttributeTranslators
import binaryclass.AnnotationArgumentVisitor
import binaryclass.ArrayArgumentVisitor
import binaryclass.ClassifierTypeSettings
import buffers.SizedBuffer
import builtins.JvmBuiltIns
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.firestore.FirebaseFirestore
import common.BaseObject
import composition.CompositionFactory
import composition.ParseResult
import config.HolderConfig
import androidx.sqlite.driver.SupportSQLiteConnection
import constants.ClassLiteral
import content.ItemContent
import typekinds.TypeTag
import converters.IntConverters
import core.PipelineTargetHolder
import core.Query
import core.QueryTargetHolder
import crash.SettingsProvider
import app.bridge2.CrashController
import crashlytics.HandleCrashTask
import crashlytics.TaskUtils
import crypto.EngineFactory as EngineSource
import crypto.InstanceSource as InstanceSupplier
import decode.DecoderConfig
import decode.DecoderInstance
import deserialization.DeserializationComponents
import deserialization.DeserializationSettings
import digests.ShakeDigest
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import enums.EnumOrdinals
import errors.ErrorReporter
import events.AdClickedEvent
import events.AdExpiredEvent
import props.PropertyHandle as PropertyRef
import expo.modules.imagepicker.ImagePickerAsset
import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.ImagePickerResponse
import expo.modules.imagepicker.MediaType
import expo.modules.kotlin.views.ComposeFunctionHolder
import exporter.ExifTask
import exporter.ImageExporter
import factory.InstanceFactory
import firestoreapi.CollectionRef
import firestoreapi.Pipeline
import firestoreapi.StagedPipeline
import header.HeaderKind
import header.HeaderReader
import header.StringArrayCollector
import holders.SharedState
import http.ComponentPair
import http.HeadersBuilder
import indexproto.IndexDefinition
import indexproto.IndexField
import indexproto.IndexOrder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf
import lattice.LatticeParams
import layout.LayoutNodeRef
import layout.MeasuredItem
import lazy.ItemProvider
import lazylayout.LazyLayoutState
import local.QueryPurpose
import local.TargetData
import logutil.LogHelper
import mediautil.MediaUtils
import model.FieldPath
import model.IndexSegment
import model.MutableDoc
import model.ObjectData
import app.model.ResourcePath
import module.ModuleDescriptor
import mutation.MutationBatch
import naming.ClassIdentifier
import names.SimpleName as Identifier
import org.json.JSONException
import org.json.JSONObject
import packages.PackageFragmentProvider
import params.ParamValue
import params.ParamWriter
import appcontext.AppContextProvider
import picker.CopyToFileTask
import picker.FileInfo
import picker.VideoMetadataException
import pipelineenv.PipelineEnvironment
import platform.ClassPartsProvider
import platform.DeclarationFilter
import platform.DefaultPlatform
import poly.PolyVector
import views.ComposeArgs as ComposeProps
import protos.FieldTransformProto
import protos.StageProto
import proto.ProtoValue as ValueProto
import protos.WriteProto
import rawexport.RawExporter
import reflectsupport.Checks
import remote.Serializer
import sam.SamConversionResolver
import scope.Scopes
import serialization.BuiltInsProtocol
import registry.Registry
import snapshots.Snapshots
import stages.CollectionGroupSource
import stages.CollectionSource
import stages.CollectionSourceOptions
import stages.DocumentsSource
import stages.Expression
import stages.LimitStage
import stages.Ordering
import stages.SortDirection
import stages.SortStage
import stages.Stage
import stages.StageOptions
import stages.WhereStage
import storage.StorageManager
import stored.StoredMaybeDocument
import stored.StoredTarget
import stored.StoredWriteBatch
import support.CompressionExporter
import support.Logger
import timing.Throttler
import typecache.TypeCache
import typecache.CachedType as TypeEntry
import anytypes.ResolvedType as TypeInfo
import javatypes.JavaTypes as TypeRefs
import converters.TypeDescriptors as Types
import types.TypeChecker
import units.TextUnits
import units.UnitTypes
import validation.Keys
import vector.ObjectVector

class TypedHolder : InstanceSupplier, SQLiteDriver, ParamWriter, AdContainerListener,
    Continuation<AppCheckTokenResult, Uri>, InstanceFactory, AnnotationArgumentVisitor {
    /**
     * Every constructor sets kind and nothing changes it afterwards. Only toString branches on it,
     * for kind 5.
     */
    val kind: Int

    /**
     * Holds the payload that the methods cast. It is public and mutable, which is how fromJson
     * replaces the null it starts with.
     */
    @JvmField
    var value: Any?

    constructor(kind: Int, defaultValue: Boolean) {
        this.kind = kind
        value = null
    }

    /**
     * Chooses a default payload by kind. Kind 18 gets SizedBuffer(10), kind 20 an ObjectVector
     * with 16 empty slots and a count of 0, and kind 27 Throttler(500L). Every other kind gets an
     * empty CopyOnWriteArrayList, so TypedHolder(3) holds an empty list.
     */
    constructor(kind: Int) {
        this.kind = kind
        value = when (kind) {
            18 -> SizedBuffer(10)
            20 -> ObjectVector(arrayOfNulls<LayoutNodeRef>(16), 0)
            27 -> Throttler(500L)
            else -> CopyOnWriteArrayList<Any?>()
        }
    }

    /**
     * Stores data exactly as given. Nothing checks that it matches the type a later method will
     * cast it to.
     */
    constructor(data: Any?, kind: Int) {
        this.kind = kind
        this.value = data
    }

    /**
     * Builds the kind 22 matrix as one Holder per row of params, all from the same params. For
     * example, rows = 3 gives an array of three holders, which multiplyAccumulate and expandMatrix
     * read back as rows.
     */
    constructor(params: LatticeParams) {
        this.kind = 22
        val count = params.rows
        value = Array(count) { Holder(params) }
    }

    /**
     * Kind 10. getFrameCount and getLoopCount read this backend.
     */
    constructor(animatedDrawableBackend: AnimatedBackend) {
        this.kind = 10
        value = animatedDrawableBackend
    }

    /**
     * Kind 2. pickImage, pickVideo and the reactContext property all cast value back to this
     * provider.
     */
    constructor(appContextProvider: AppContextProvider) {
        this.kind = 2
        value = appContextProvider
    }

    /**
     * Kind 9. A null map throws NullPointerException with the given message before any key is
     * checked, and each key then goes through Keys.checkKey. The map is kept as an unmodifiable
     * view, so get() returns read-only access, while later changes made through the caller's own
     * reference still show through. An empty map passes.
     */
    constructor(map: Map<String, *>?) {
        this.kind = 9
        Objects.requireNonNull(map, "value must not be null")
        for (key in map!!.keys) {
            Keys.checkKey(key)
        }
        value = Collections.unmodifiableMap(map)
    }

    constructor(loader: ClassLoader) {
        this.kind = 24
        value = loader
    }

    /**
     * Kind 6. value holds a WeakReference, not the context itself, so this holder does not keep
     * the context alive.
     */
    constructor(context: ReactApplicationContext) {
        this.kind = 6
        value = WeakReference(context)
    }

    /**
     * Kind 0. Only the holder is stored as value, and it may be null.
     */
    constructor(holder: Holder?, config: HolderConfig?) {
        this.kind = 0
        value = holder
    }

    /**
     * Kind 8. open() casts value back to this helper.
     */
    constructor(openHelper: openhelper.OpenHelper) {
        this.kind = 8
        value = openHelper
    }

    /**
     * Kind 5. The builder's namesAndValues list is copied into an array that alternates name,
     * value, name, value. toString reads it in that pairing, and later changes to the builder are
     * not reflected.
     */
    constructor(builder: HeadersBuilder) {
        this.kind = 5
        value = (builder.namesAndValues as ArrayList<String>).toTypedArray()
    }

    constructor(
        storageManager: StorageManager,
        moduleDescriptor: ModuleDescriptor,
        classDataFinder: SharedState,
        annotationAndConstantLoader: Registry,
        packageFragmentProvider: PackageFragmentProvider,
        notFoundClasses: com.google.firebase.messaging.w_2,
        kotlinTypeChecker: TypeChecker,
        typeAttributeTranslators: TypeAttributeTranslators
    ) {
        // Kind 25. The steps below gather the collaborators that the DeserializationComponents
        // constructor takes but that the caller does not pass in.
        this.kind = 25
        val errorReporter = ErrorReporter.DEFAULT
        val builtIns = moduleDescriptor.builtIns()
        val jvmBuiltIns = builtIns as? JvmBuiltIns
        val classifierTypeSettings = ClassifierTypeSettings.DEFAULT
        // When the module's built-ins are JvmBuiltIns, their settings supply both the class parts
        // provider and the declaration filter. Otherwise both come from DefaultPlatform.
        val additionalClassPartsProvider: ClassPartsProvider = jvmBuiltIns?.getSettings() ?: DefaultPlatform.classParts
        val declarationFilter: DeclarationFilter = jvmBuiltIns?.getSettings() ?: DefaultPlatform.declarationFilter
        val extensionRegistry = BuiltInsProtocol.extensionRegistry
        // The SAM conversion resolver is created with an empty list.
        val samConversionResolver = SamConversionResolver(storageManager, emptyList())
        val translators = typeAttributeTranslators.translators
        val enumSupport = DeserializationSettings.enumSupport
        // The arguments are positional and must follow the DeserializationComponents constructor's
        // order. The emptyList in the eighth slot is passed as is.
        value = DeserializationComponents(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            errorReporter,
            classifierTypeSettings,
            emptyList(),
            notFoundClasses,
            additionalClassPartsProvider,
            declarationFilter,
            extensionRegistry,
            kotlinTypeChecker,
            samConversionResolver,
            translators,
            enumSupport
        )
    }

    constructor(uuid: UUID?, code: Int, data: ByteArray?) {
        // Kind 29. Only the UUID is stored.
        this.kind = 29
        value = uuid
    }

    /**
     * Kind 14. The holder keeps the Parcel as value so that readLong and readByteAndFloat can read
     * from it in sequence.
     */
    constructor(encoded: String) {
        this.kind = 14
        val parcel = Parcel.obtain()
        value = parcel
        // Base64.decode throws IllegalArgumentException when the input is not valid Base64, and
        // the Parcel has already been obtained by then.
        val bytes = Base64.decode(encoded, 0)
        parcel.unmarshall(bytes, 0, bytes.size)
        // Rewinds the Parcel to the start. After unmarshall the position sits at the end of the
        // data, and reads made from there would not return the decoded values.
        parcel.setDataPosition(0)
    }

    /**
     * Kind 7. collection() casts value back to this instance.
     */
    constructor(firestore: FirebaseFirestore) {
        this.kind = 7
        value = firestore
    }

    companion object {
        /**
         * Builds a kind 16 holder whose value is a set of privacy standard names. There are three
         * defaults. A privacyStandards array adds its entries to those defaults, so ["gdpr"]
         * yields four names. An empty array clears the set completely. When the key is missing,
         * the three defaults stay.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(obj: JSONObject): TypedHolder {
            val holder = TypedHolder(16, false)
            val standardsSet = HashSet<String>().apply {
                add("us_privacy")
                add("coppa")
                add("lgpd")
            }

            val standardsArray = obj.optJSONArray("privacyStandards")
            if (standardsArray != null) {
                val size = standardsArray.length()
                for (i in 0 until size) {
                    standardsSet.add(standardsArray.getString(i))
                }
                // This check runs after the loop, so only an array that is present and empty gives
                // an empty set. The defaults cannot be removed one by one.
                if (size == 0) {
                    standardsSet.clear()
                }
            }
            holder.value = standardsSet
            return holder
        }

        /**
         * value must be a LazyLayoutState. The item provider is read with the current snapshot
         * made non-observable, so this read is not recorded as a dependency of the measuring code.
         */
        @JvmStatic
        fun measureItem(holder: TypedHolder, index: Int): MeasuredItem {
            val state = holder.value as LazyLayoutState
            val snapshot = Snapshots.currentSnapshot()
            val readObserver = snapshot?.getReadObserver()
            val previous = Snapshots.makeCurrentNonObservable(snapshot)
            val itemProvider: ItemProvider
            try {
                itemProvider = state.itemProviderState.value as ItemProvider
            } finally {
                // Runs in finally, so the previous observer state comes back even if the read or
                // the cast throws.
                Snapshots.restoreNonObservable(snapshot, previous, readObserver)
            }
            // Measures the item at index using the provider's key index map, the state's
            // constraints and an ItemContent wrapper for that index.
            return state.measurer.measure(index, itemProvider.keyIndexMap, state.constraints, ItemContent(index, itemProvider))
        }

        /**
         * Converts each index field, in order, into one IndexSegment with the parsed field path. A
         * mode equal to 2 gives segment kind 3. Otherwise ASCENDING gives 1, and any other order
         * gives 2. A field with order ASCENDING and a mode other than 2 therefore becomes kind 1.
         */
        @JvmStatic
        fun decodeIndexSegments(index: IndexDefinition): ArrayList<IndexSegment> {
            val segments = ArrayList<IndexSegment>()
            for (field in index.fieldsList as List<IndexField>) {
                val fieldPath = FieldPath.parse(field.getFieldPath())
                val mode = field.getMode()
                var segmentKind = 2
                if (EnumOrdinals.same(mode, 2)) {
                    segmentKind = 3
                } else if (field.getOrder() == IndexOrder.ASCENDING) {
                    segmentKind = 1
                }
                segments.add(IndexSegment(segmentKind, fieldPath))
            }
            return segments
        }
    }

    /**
     * value must be an AutofillManager. Below API level 27 the call is skipped and nothing
     * happens.
     */
    fun notifyViewVisibilityChanged2(view: View, `val`: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (value as AutofillManager).notifyViewVisibilityChanged(view, `val`, isVisible)
        }
    }

    /**
     * Returning null means nested annotation arguments are not visited.
     */
    override fun visitAnnotation(name: Identifier, classId: ClassIdentifier): AnnotationArgumentVisitor? {
        return null
    }

    /**
     * value must be a CrashController. Locking on the controller makes concurrent uncaught
     * exceptions run through this block one at a time.
     */
    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, ex: Throwable) {
        val controller = value as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
            // The debug line is written only when the tag is loggable at that level.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            Checks.assertThread()
            // The time is captured before the task is submitted, so the crash is stamped with the
            // moment it was handled here, not when the worker runs.
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.workers.commonWorker.submit(
                HandleCrashTask(controller, currentTimeMillis, ex, thread, settingsProvider)
            )
            try {
                // Blocks the crashing thread until the crash task finishes. A timeout gets its own
                // log message, and any other failure is logged with its exception. Nothing is
                // rethrown to the caller.
                TaskUtils.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Enum arguments are ignored.
     */
    override fun visitEnum(name: Identifier, enumClassId: ClassIdentifier, enumEntryName: Identifier) {
    }

    // Adds the row-by-vector products of each matrix row into the matching result polynomial.
    fun multiplyAccumulate(result: PolyVector, vector: Holder) {
        // value must be the Array<Holder> that the LatticeParams constructor builds. Row i is
        // multiplied coefficient by coefficient with the vector and accumulated into result
        // polynomial i.
        val vectorPolys = vector.slots as Array<ValueTriple>
        val rows = value as Array<Holder>
        for (i in rows.indices) {
            val target = (result.polys as Array<ValueTriple>)[i]
            val row = rows[i]
            // The column count comes from the target polynomial's params.
            val params = target.second as LatticeParams
            val scratch = IntArray(256)
            val rowFirst = (row.slots as Array<ValueTriple>)[0]
            val vectorFirst = vectorPolys[0]
            // The first column overwrites the target. Later columns add to it, so no separate
            // clearing step is needed.
            for (j in 0 until 256) {
                (target.first as IntArray)[j] =
                    Reduce.montgomery((rowFirst.first as IntArray)[j].toLong() * (vectorFirst.first as IntArray)[j])
            }
            // With columns = 3, each target coefficient k ends up as m(r0[k]*v0[k]) +
            // m(r1[k]*v1[k]) + m(r2[k]*v2[k]), where m is Reduce.montgomery. Only the products
            // pass through m; the running sum uses plain Int addition.
            for (j in 1 until params.columns) {
                val rowPoly = (row.slots as Array<ValueTriple>)[j]
                val vectorPoly = vectorPolys[j]
                for (k in 0 until 256) {
                    scratch[k] = Reduce.montgomery((rowPoly.first as IntArray)[k].toLong() * (vectorPoly.first as IntArray)[k])
                }
                for (k in 0 until 256) {
                    (target.first as IntArray)[k] += scratch[k]
                }
            }
        }
    }

    /**
     * value must be a Registry. The method registers three type entries under the property's name
     * and returns a PropertyRef that carries the same name.
     */
    fun bindProperty(property: KProperty<*>): Any {
        val registry = value as Registry
        val name = property.name
        // Uses the TypeCache entry for a non-null ComposeFunctionHolder when one exists. Otherwise
        // it builds a TypeInfo from a described parameterized type ref with
        // TypeTag.COMPOSE_FUNCTION_HOLDER, and falls back to reflective typeOf info if building throws.
        // Entries built here are not written back to TypeCache.
        val holderEntry = TypeCache.entries[Pair(ComposeFunctionHolder::class, false)] as TypeEntry?
            ?: TypeEntry(
                runCatching {
                    TypeInfo(
                        Types.describe(
                            TypeRefs.parameterized(
                                ComposeFunctionHolder::class.java,
                                false,
                                listOf(TypeRefs.simple(ComposeProps::class.java, false, null))
                            )
                        ),
                        TypeTag.COMPOSE_FUNCTION_HOLDER
                    )
                }.getOrNull() ?: Checks.typeInfoOf(typeOf<ComposeFunctionHolder<ComposeProps>>()),
                null
            )
        // Both Int entries look up the same cache key, so a cached entry fills both slots. The
        // primary and secondary converters only differ in entries built fresh.
        val firstIntEntry = TypeCache.entries[Pair(Int::class, false)] as TypeEntry?
            ?: TypeEntry(
                runCatching {
                    TypeInfo(Types.describe(TypeRefs.INT_REF), IntConverters.primary)
                }.getOrNull() ?: Checks.typeInfoOf(typeOf<Int>()),
                null
            )
        val secondIntEntry = TypeCache.entries[Pair(Int::class, false)] as TypeEntry?
            ?: TypeEntry(
                runCatching {
                    TypeInfo(Types.describe(TypeRefs.INT_REF), IntConverters.secondary)
                }.getOrNull() ?: Checks.typeInfoOf(typeOf<Int>()),
                null
            )
        registry.register(name, arrayOf(holderEntry, firstIntEntry, secondIntEntry))
        return PropertyRef(property.name)
    }

    /**
     * Maps each pair in order and one at a time: VIDEO goes through pickVideo, IMAGE through
     * pickImage, and a null type yields an asset holding only the URI string. The first failure
     * propagates and no partial response is returned.
     */
    suspend fun pickImages(
        list: List<Pair<MediaType?, Uri>>,
        imageOptions: ImagePickerOptions
    ): ImagePickerResponse {
        val imageResults = list.map { (type, uri) ->
            when (type) {
                MediaType.VIDEO -> pickVideo(uri)
                MediaType.IMAGE -> pickImage(uri, imageOptions)
                null -> ImagePickerAsset(type = null, uri = uri.toString())
            }
        }
        // The results keep the input order.
        return ImagePickerResponse(false, imageResults)
    }

    /**
     * value must be an AdController. The event carries the second element of the session's active
     * entry cast to String, or null when there is no active entry, together with the placement.
     */
    override fun notifyAdClicked() {
        val controller = value as AdController
        controller.eventBus.dispatch(
            AdClickedEvent(controller.session().activeEntry()?.second as String?, controller.placement),
            null
        )
    }

    /**
     * value must be the OpenHelper from kind 8. A helper with no database name serves only
     * ":memory:".
     */
    override fun open(fileName: String): SQLiteConnection {
        val openHelper = value as openhelper.OpenHelper
        val databaseName = openHelper.databaseName
        if (databaseName == null) {
            if (fileName != ":memory:") {
                throw IllegalArgumentException(
                    "This driver is configured to open an in-memory database but a file-based named '" + fileName + "' was requested."
                )
            }
        } else if (databaseName != fileName
            && databaseName.substringAfterLast('/', databaseName) != fileName.substringAfterLast('/', fileName)
        ) {
            throw IllegalArgumentException(
                "This driver is configured to open a database named '" + openHelper.databaseName + "' but '" + fileName + "' was requested."
            )
        }
        // Every call wraps the helper's writable database in a new SupportSQLiteConnection.
        return SupportSQLiteConnection(openHelper.writableDatabase)
    }

    override fun onAdOpened() {
    }

    /**
     * value must be a ComponentPair. Each call creates a new DecoderInstance from the left config
     * and the right buffer pool.
     */
    override fun create(): Any {
        val parts = value as ComponentPair
        return DecoderInstance(parts.left as DecoderConfig, parts.right as pool.BufferPool)
    }

    /**
     * Only logs; no other state changes.
     */
    override fun onAdRewarded() {
        AdLog.log("DefaultAdContainerListener: onAdRewarded called. This is unexpected for the current ad type.", null)
    }

    override fun onAdImpression() {
        AdLog.log("DefaultAdContainerListener: onAdImpression called. This is unexpected for the current ad type.", null)
    }

    override fun onAdDismissed() {
    }

    /**
     * value must be a HeaderReader. Each known argument name sets one field, but only when the
     * argument has the expected type. Other types and other names are ignored without error.
     */
    override fun visit(name: Identifier, argument: Any?) {
        val reader = value as HeaderReader
        when (name.asString()) {
            "k" -> if (argument is Int) {
                // An id missing from HeaderKind.byId becomes UNKNOWN instead of null. For example,
                // k = 99 with no entry yields UNKNOWN.
                val kindById = HeaderKind.byId[argument] as HeaderKind?
                reader.headerKind = kindById ?: HeaderKind.UNKNOWN
            }
            "mv" -> if (argument is IntArray) {
                reader.metadataVersion = argument
            }
            "xs" -> if (argument is String && argument.isNotEmpty()) {
                // An empty string leaves extraString unchanged.
                reader.extraString = argument
            }
            "xi" -> if (argument is Int) {
                reader.extraInt = argument
            }
            "pn" -> {}
        }
    }

    /**
     * Returns the map from the kind 9 constructor. For any other payload the cast throws.
     */
    override fun get(): Any? {
        return value as Map<*, *>
    }

    /**
     * Tries the three named security providers in this fixed order and skips any that are not
     * installed. value must be an EngineSource. The first provider it builds an instance from
     * successfully wins, and earlier failures are discarded.
     */
    @Throws(GeneralSecurityException::class)
    override fun getInstance(): Any {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0 until 3) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var firstError: Exception? = null
        for (provider in providers) {
            try {
                return (value as EngineSource).fromProvider(provider)
            } catch (e: Exception) {
                // Only the first failure is kept as the cause. If none of the providers is
                // installed, the exception is thrown with a null cause.
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", firstError)
    }

    /**
     * "d1" and "d2" each get a collector tied to this holder, with slot 0 and slot 1 respectively.
     * Any other array argument is skipped by returning null.
     */
    override fun visitArray(name: Identifier): ArrayArgumentVisitor? {
        val key = name.asString()
        if ("d1" == key) {
            return StringArrayCollector(this, 0)
        }
        if ("d2" == key) {
            return StringArrayCollector(this, 1)
        }
        return null
    }

    override fun isSupported(): Boolean {
        return true
    }

    // Values with a color space id of 16 or more are shifted up by one.
    fun readLong(): Long {
        val readLong = (value as Parcel).readLong()
        // The mask keeps the low six bits. For example, low bits of 20 become 21 while the upper
        // bits stay the same, and 15 is returned unchanged.
        val colorSpaceId = 0x3fL and readLong
        return if (colorSpaceId >= 16L) (readLong and 0x3fL.inv()) or (colorSpaceId + 1L) else readLong
    }

    /**
     * value must be a Serializer. The method branches on the ordinal of the stored document's type
     * case, and each branch decodes the key and version from its own sub-message.
     */
    fun decodeMaybeDocument(document: StoredMaybeDocument): MutableDoc {
        val serializer = value as Serializer
        when (EnumOrdinals.ordinal(document.getDocumentTypeCase())) {
            0 -> {
                val noDocument = document.getNoDocument()
                val hasCommittedMutations = document.getHasCommittedMutations()
                val result = MutableDoc.newNoDocument(
                    serializer.decodeKey(noDocument.name),
                    Serializer.decodeVersion(noDocument.getReadTime())
                )
                // The committed-mutations flag is the only thing that moves this result's
                // documentState to 2.
                if (hasCommittedMutations) {
                    result.documentState = 2
                }
                return result
            }
            1 -> {
                val found = document.getDocument()
                val hasCommittedMutations = document.getHasCommittedMutations()
                val key = serializer.decodeKey(found.name)
                val version = Serializer.decodeVersion(found.getUpdateTime())
                val data = ObjectData.fromMap(found.fieldsMap)
                val result = MutableDoc(key)
                // Marks the document as found with its update time and the field data decoded from
                // fieldsMap.
                result.convertToFound(version, data)
                if (hasCommittedMutations) {
                    result.documentState = 2
                }
                return result
            }
            // An unknown document always gets documentState 2, documentType 4 and empty data,
            // whatever the stored flags say.
            2 -> {
                val unknownDocument = document.getUnknownDocument()
                val key = serializer.decodeKey(unknownDocument.name)
                val version = Serializer.decodeVersion(unknownDocument.getVersion())
                val result = MutableDoc(key)
                result.version = version
                result.documentType = 4
                result.data = ObjectData()
                result.documentState = 2
                return result
            }
            else -> {
                // Calls F with the message and then throws NullPointerException, so callers never
                // receive a document from this path.
                com.bumptech.glide.e_2.F("Unknown MaybeDocument %s", document)
                throw NullPointerException()
            }
        }
    }

    /**
     * value must be a Serializer. Base writes are decoded in stored order. Regular writes are
     * decoded one by one, except when the next write carries a transform.
     */
    fun decodeMutationBatch(batch: StoredWriteBatch): MutationBatch {
        val batchId = batch.getBatchId()
        val serializer = value as Serializer
        val localWriteTime = Serializer.decodeTimestamp(batch.getLocalWriteTime())
        val baseCount = batch.getBaseWritesCount()
        val baseMutations = ArrayList<Any?>(baseCount)
        for (i in 0 until baseCount) {
            baseMutations.add(serializer.decodeMutation(batch.getBaseWrites(i)))
        }
        val mutations = ArrayList<Any?>(batch.getWritesCount())
        var i = 0
        while (i < batch.getWritesCount()) {
            val write = batch.getWrites(i)
            val next = i + 1
            // A transform-only write is merged into the preceding write.
            if (next < batch.getWritesCount() && batch.getWrites(next).hasTransform()) {
                // This check runs only when the following write is a transform. A transform-only
                // write at index 0 that is followed by a normal write is decoded on its own.
                com.bumptech.glide.e_2.R(
                    batch.getWrites(i).hasUpdate(),
                    "TransformMutation should be preceded by a patch or set mutation"
                )
                val builder = WriteProto.newBuilder(write)
                for (transform in batch.getWrites(next).getTransform().getFieldTransformsList()) {
                    builder.addUpdateTransforms(transform as FieldTransformProto)
                }
                mutations.add(serializer.decodeMutation(builder.build() as WriteProto))
                // Setting i to next and then letting i++ run skips the transform write that was
                // just merged. For writes [set A, transform T, patch B], the batch gets two
                // mutations: A with T's field transforms, then B.
                i = next
            } else {
                mutations.add(serializer.decodeMutation(write))
            }
            i++
        }
        return MutationBatch(batchId, localWriteTime, baseMutations, mutations)
    }

    /**
     * Only logs the request and does not act on it.
     */
    override fun onRequestOrientation(request: OrientationRequest) {
        AdLog.log(
            "DefaultAdContainerListener: onRequestOrientation called with " + request
                + ". Ignoring as this ad type may not support or expect orientation changes.",
            null
        )
    }

    /**
     * value must be a Serializer. The shared fields are decoded first. The target type's ordinal
     * then selects how the target itself is rebuilt.
     */
    fun decodeTargetData(target: StoredTarget): TargetData {
        val targetId = target.getTargetId()
        val serializer = value as Serializer
        val snapshotVersion = Serializer.decodeVersion(target.getSnapshotVersion())
        val lastLimboFreeSnapshotVersion = Serializer.decodeVersion(target.getLastLimboFreeSnapshotVersion())
        val resumeToken = target.getResumeToken()
        val sequenceNumber = target.getLastListenSequenceNumber()
        val ordinal = target.getTargetTypeCase().ordinal
        val targetHolder: BaseObject
        when (ordinal) {
            0 -> {
                val queryTarget = target.getQuery()
                val query = Serializer.decodeQueryTarget(queryTarget.getParent(), queryTarget.getStructuredQuery())
                targetHolder = QueryTargetHolder(query)
            }
            1 -> {
                val documentsTarget = target.getDocuments()
                val count = documentsTarget.getDocumentsCount()
                com.bumptech.glide.e_2.R(count == 1, "DocumentsTarget contained other than 1 document %d", count)
                val path = ResourcePath.fromString(documentsTarget.getDocument())
                com.bumptech.glide.e_2.R(Serializer.isValidPath(path), "Tried to deserialize invalid key %s", path)
                // A path of exactly four segments maps to the empty local path. Any other length
                // goes through Serializer.extractLocalPath.
                val localPath = if (path.segments.size == 4) ResourcePath.EMPTY else Serializer.extractLocalPath(path)
                val query = Query(localPath, null).toTarget()
                targetHolder = QueryTargetHolder(query)
            }
            2 -> {
                val pipelineTarget = target.getPipelineQuery()
                // Only type case 1 continues to the stage decoding below.
                val isStructured = pipelineTarget.getPipelineTypeCase() == 1
                val typeCase = pipelineTarget.getPipelineTypeCase()
                com.bumptech.glide.e_2.R(
                    isStructured,
                    "Unknown pipeline_type in PipelineQueryTarget: " +
                        (if (typeCase != 1) (if (typeCase != 2) "null" else "PIPELINETYPE_NOT_SET") else "STRUCTURED_PIPELINE")
                )
                val pipeline = pipelineTarget.getStructuredPipeline().getPipeline()
                val stages = ArrayList<Stage>()
                // Stages are rebuilt in stored order by name. An unrecognised stage name throws
                // IllegalArgumentException and stops the whole decode.
                for (stageProto in pipeline.getStagesList() as List<StageProto>) {
                    val name = stageProto.name
                    val args = stageProto.getArgsList() as List<ValueProto>
                    val stage: Stage = when (name) {
                        "collection" -> {
                            com.bumptech.glide.e_2.R(
                                args.size >= 1 && args[0].getValueTypeCase() == 8,
                                "Invalid 'collection' stage: missing or invalid arguments"
                            )
                            val path = ResourcePath.fromString(args[0].getReferenceValue())
                            CollectionSource(path, serializer, StageOptions.DEFAULT)
                        }
                        "collection_group" -> {
                            com.bumptech.glide.e_2.R(
                                args.size >= 1 && args[0].getValueTypeCase() == 6,
                                "Invalid 'collection_group' stage: missing or invalid arguments"
                            )
                            val stringValue = args[0].stringValue
                            CollectionGroupSource(stringValue, StageOptions.DEFAULT)
                        }
                        "sort" -> {
                            com.bumptech.glide.e_2.R(args.size > 0, "Invalid 'sort' stage: missing arguments")
                            val orderings = ArrayList<Ordering>()
                            for (arg in args) {
                                com.bumptech.glide.e_2.R(
                                    arg.getValueTypeCase() == 11,
                                    "Invalid proto_value type for Ordering, expected map_value."
                                )
                                var expression: Expression? = null
                                var direction: SortDirection? = null
                                // Only the "expression" and "direction" keys are used. Any other
                                // key in the ordering map is skipped.
                                for (entry in arg.getMapValue().fieldsMap.entries) {
                                    val key = entry.key as String
                                    val entryValue = entry.value as ValueProto
                                    if (key == "expression") {
                                        com.bumptech.glide.e_2.R(
                                            expression == null,
                                            "Duplicate 'expression' field in Ordering proto."
                                        )
                                        expression = Serializer.decodeExpression(entryValue)
                                    } else if (key == "direction") {
                                        com.bumptech.glide.e_2.R(
                                            direction == null,
                                            "Duplicate 'direction' field in Ordering proto."
                                        )
                                        com.bumptech.glide.e_2.R(
                                            entryValue.getValueTypeCase() == 6,
                                            "Invalid type for 'direction' field in Ordering proto, expected string_value."
                                        )
                                        val stringValue = entryValue.stringValue
                                        // The match is exact and case-sensitive. Anything other
                                        // than "ascending" or "descending" throws
                                        // IllegalArgumentException.
                                        if (stringValue == "ascending") {
                                            direction = SortDirection.ASCENDING
                                        } else {
                                            if (stringValue != "descending") {
                                                throw IllegalArgumentException(
                                                    "Invalid string value '" + stringValue + "' for 'direction' field in Ordering proto."
                                                )
                                            }
                                            direction = SortDirection.DESCENDING
                                        }
                                    }
                                }
                                com.bumptech.glide.e_2.R(expression != null, "Missing 'expression' field in Ordering proto.")
                                com.bumptech.glide.e_2.R(direction != null, "Missing 'direction' field in Ordering proto.")
                                orderings.add(Ordering(expression, direction))
                            }
                            SortStage(orderings.toTypedArray(), StageOptions.DEFAULT)
                        }
                        "limit" -> {
                            com.bumptech.glide.e_2.R(
                                args.size >= 1 && args[0].getValueTypeCase() == 3,
                                "Invalid 'limit' stage: missing or invalid arguments"
                            )
                            // The stored integer is narrowed to Int by keeping its low 32 bits. A
                            // stored 5 stays 5.
                            val limit = args[0].getIntegerValue().toInt()
                            LimitStage(limit, StageOptions.DEFAULT)
                        }
                        "where" -> {
                            com.bumptech.glide.e_2.R(args.size >= 1, "Invalid 'where' stage: missing or invalid arguments")
                            val condition = Serializer.decodeExpression(args[0])
                            WhereStage(condition, StageOptions.DEFAULT)
                        }
                        "documents" -> {
                            // A documents stage with no arguments gives an empty path array.
                            val paths = ArrayList<ResourcePath>()
                            for (arg in args) {
                                com.bumptech.glide.e_2.R(
                                    arg.getValueTypeCase() == 8,
                                    "Invalid argument type for 'documents' stage: expected reference_value"
                                )
                                paths.add(ResourcePath.fromString(arg.getReferenceValue()))
                            }
                            DocumentsSource(paths.toTypedArray(), StageOptions.DEFAULT)
                        }
                        else -> throw IllegalArgumentException("Unsupported stage type: " + name)
                    }
                    stages.add(stage)
                }
                val databaseId = serializer.databaseId
                // The pipeline environment is built from the serializer's database id.
                val environment = PipelineEnvironment(databaseId)
                val stagedPipeline = StagedPipeline(serializer, environment, stages, null)
                targetHolder = PipelineTargetHolder(stagedPipeline)
            }
            else -> {
                com.bumptech.glide.e_2.F("Unknown targetType %d", target.getTargetTypeCase())
                throw NullPointerException()
            }
        }
        // The result always uses purpose LISTEN and passes null as the last argument, whatever
        // type of target was decoded.
        return TargetData(
            targetHolder,
            targetId,
            sequenceNumber,
            QueryPurpose.LISTEN,
            snapshotVersion,
            lastLimboFreeSnapshotVersion,
            resumeToken,
            null
        )
    }

    /**
     * value must be the kind 14 Parcel. The tag byte 1 maps to 1 shl 32 and 2 maps to 2 shl 32;
     * any other byte maps to 0.
     */
    fun readByteAndFloat(): Long {
        val parcel = value as Parcel
        val unitType = parcel.readByte()
        val type = when (unitType.toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        // A zero type returns UNSPECIFIED without reading the float, so the Parcel advances by one
        // byte only and the next read starts right after the tag.
        if (UnitTypes.same(type, 0L)) {
            return TextUnits.UNSPECIFIED
        }
        // Packs the type with the float that follows the tag in the Parcel.
        return BaseObject.pack(type, parcel.readFloat())
    }

    // Fills every matrix polynomial by rejection sampling from a SHAKE stream seeded with the seed and position.
    fun expandMatrix(seed: ByteArray) {
        // value must be the kind 22 array of rows. The nonce for row i, polynomial j is (i shl 8)
        // + j narrowed to Short.
        val rows = value as Array<Holder>
        for (i in rows.indices) {
            val row = rows[i]
            val base = i shl 8
            val polys = row.slots as Array<ValueTriple>
            for (j in polys.indices) {
                val poly = polys[j]
                val nonce = (base + j).toShort()
                val shared = poly.third as SharedState
                val digest = shared.hashState as ShakeDigest
                val buffer = ByteArray(842)
                digest.reset(digest.rate)
                // The nonce is absorbed low byte first. For example, i = 1 and j = 2 gives 258,
                // which becomes bytes 2 and then 1.
                val nonceBytes = byteArrayOf(nonce.toByte(), (nonce.toInt() shr 8).toByte())
                // The seed is absorbed before the nonce. Swapping these two calls changes every
                // sampled coefficient.
                digest.absorb(0, seed.size, seed)
                digest.absorb(0, 2, nonceBytes)
                var bufferLength = 840
                // The first squeeze yields 840 bytes. sampleUniform returns how many of the 256
                // coefficients it accepted from them.
                digest.squeeze(0, 840, buffer)
                var filled = ValueTriple.sampleUniform(poly, 0, 256, buffer, 840)
                while (filled < 256) {
                    // Bytes that do not complete a group of three are moved to the front before
                    // the refill. Starting from 840, the leftover is 0, so each refill is 168
                    // fresh bytes at offset 0 and bufferLength stays 168.
                    val leftover = bufferLength % 3
                    for (k in 0 until leftover) {
                        buffer[k] = buffer[bufferLength - leftover + k]
                    }
                    digest.squeeze(leftover, 168, buffer)
                    bufferLength = 168 + leftover
                    filled += ValueTriple.sampleUniform(poly, filled, 256 - filled, buffer, bufferLength)
                }
            }
        }
    }

    /**
     * value must be a Holder used as the file cache. A null content type counts as
     * "application/json".
     */
    @Throws(IOException::class)
    fun parseComposition(context: Context, cacheKey: String, inputStream: InputStream, contentType: String?, appContext: String?): ParseResult {
        val cache = value as Holder
        val mimeType = contentType ?: "application/json"
        val fileExtension: FileExtension
        val generateResult: ParseResult
        // The format is chosen by content type or by the cache key's path before any "?": zip
        // types or ".lottie" select zip, gzip types or ".tgs" select gzip JSON, and anything else
        // is plain JSON. For example, "anim.lottie?v=2" is read as zip.
        if (mimeType.contains("application/zip")
            || mimeType.contains("application/x-zip")
            || mimeType.contains("application/x-zip-compressed")
            || cacheKey.split("?")[0].endsWith(".lottie")
        ) {
            Logger.trace()
            fileExtension = FileExtension.ZIP
            // With appContext set, the stream is first written to a temporary cache file and
            // parsed from that file under cacheKey. Without it, the stream is parsed directly and
            // no cache key is passed.
            generateResult = if (appContext != null) {
                cache.writeTempCacheFile(cacheKey, inputStream, fileExtension).let { file ->
                    CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), cacheKey)
                }
            } else {
                CompositionFactory.fromZipStream(context, ZipInputStream(inputStream), null)
            }
        } else if (
            mimeType.contains("application/gzip")
            || mimeType.contains("application/x-gzip") ||
            cacheKey.split("?")[0].endsWith(".tgs")
        ) {
            Logger.trace()
            fileExtension = FileExtension.GZIP
            generateResult = if (appContext != null) {
                cache.writeTempCacheFile(cacheKey, inputStream, fileExtension).let { file ->
                    CompositionFactory.fromJsonStream(GZIPInputStream(FileInputStream(file)), cacheKey)
                }
            } else {
                CompositionFactory.fromJsonStream(GZIPInputStream(inputStream), null)
            }
        } else { // Handle JSON
            Logger.trace()
            fileExtension = FileExtension.JSON
            generateResult = if (appContext != null) {
                cache.writeTempCacheFile(cacheKey, inputStream, fileExtension).let { file ->
                    CompositionFactory.fromJsonStream(FileInputStream(file.absolutePath), cacheKey)
                }
            } else {
                CompositionFactory.fromJsonStream(inputStream, null)
            }
        }

        // The temporary file is renamed only after a successful parse. The new name is the same
        // path with every ".temp" removed, and a failed rename is only logged.
        if (appContext != null && generateResult.value != null) {
            val renamedCacheKey = Holder.cacheFileName(cacheKey, fileExtension, true)
            val tempFile = File(cache.cacheDir(), renamedCacheKey)
            val actualFile = File(tempFile.absolutePath.replace(".temp", ""))
            val ok = tempFile.renameTo(actualFile)
            actualFile.toString()
            Logger.trace()
            if (!ok) {
                Logger.warn("Unable to rename cache file ${tempFile.absolutePath} to ${actualFile.absolutePath}.")
            }
        }
        return (generateResult)
    }

    /**
     * Asks the content resolver for the display name and size. The result is null when the query
     * returns no cursor, the cursor has no first row, or reading the row throws. A missing column
     * leaves only that field null.
     */
    fun queryFileInfo(uri: Uri): FileInfo? {
        val projection = listOf("_display_name", "_size").toTypedArray()
        val cursor = reactContext.contentResolver.query(uri, projection, null, null, null)
        // use closes the cursor on every path, including the early null return.
        return cursor?.use {
            if (!it.moveToFirst()) {
                return@use null
            }
            runCatching {
                val nameColIndex = it.getColumnIndex("_display_name")
                val name = if (nameColIndex != -1) it.getString(nameColIndex) else null
                val sizeColIndex = it.getColumnIndex("_size")
                val size = if (sizeColIndex != -1) it.getLong(sizeColIndex) else null
                FileInfo(name, size)
            }.getOrNull()
        }
    }

    /**
     * value must be an AppContextProvider. The context is resolved on every access, and a null
     * context throws IllegalArgumentException.
     */
    val reactContext: ReactApplicationContext
        get() = (value as AppContextProvider).appContext.reactContextHolder.getReactContext()
            ?: throw IllegalArgumentException("React Application Context is null")

    /**
     * value must be the base Uri. A successful task puts "fac=" plus the token into the fragment,
     * even when the result also reports an error, which is only logged.
     */
    override fun then(task: Task<AppCheckTokenResult>): Uri {
        val baseUri = value as Uri
        val builder = baseUri.buildUpon()
        if (task.isSuccessful) {
            val result = task.result
            if (result.getError() != null) {
                Log.w(
                    "RecaptchaActivity",
                    "Error getting App Check token; using placeholder token instead. Error: " + result.getError().toString()
                )
            }
            builder.fragment("fac=" + result.getToken())
        } else {
            // On failure the error is logged and the base Uri is rebuilt without a fragment.
            LogHelper.logError("Unexpected error getting App Check token: ", task.exception!!.message, "RecaptchaActivity")
        }
        return builder.build()
    }

    /**
     * Kind 5 prints one "name: value" line per pair. Because count is size / 2, an odd trailing
     * element is skipped. For example, ["A","1","B","2"] prints "A: 1\nB: 2\n".
     */
    override fun toString(): String {
        return when (kind) {
            5 -> {
                val builder = StringBuilder()
                val namesAndValues = value as Array<String>
                val count = namesAndValues.size / 2
                for (i in 0 until count) {
                    val index = i * 2
                    builder.append(namesAndValues.getOrNull(index))
                    builder.append(": ")
                    builder.append(namesAndValues.getOrNull(index + 1))
                    builder.append("\n")
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * value must be the kind 10 AnimatedBackend. The count comes from its info.
     */
    fun getFrameCount(): Int {
        return (value as AnimatedBackend).info.getFrameCount()
    }

    fun getLoopCount(): Int {
        return (value as AnimatedBackend).info.getLoopCount()
    }

    /**
     * value must be an AdController. The showing and loaded flags are cleared before the expiry
     * event is queued, so code running in between already sees the ad as unloaded.
     */
    override fun onAdExpired(expirationReason: ExpirationReason) {
        (value as AdController).isShowing = false
        (value as AdController).isLoaded = false
        // The tracker ids are read from the host's current value at this moment, not when the task
        // later runs on the main thread.
        val trackers = Trackers((value as AdController).host.current().trackerIds())
        val event = AdExpiredEvent((value as AdController).placement, expirationReason)
        val dispatcher = (value as AdController).eventBus
        MainThread.post(DispatchTask(dispatcher, event, trackers, 1))
    }

    /**
     * value must be an AppContextProvider. A quality of exactly 1.0 selects RawExporter, and any
     * other value selects CompressionExporter with that quality.
     */
    suspend fun pickImage(uri: Uri, options: ImagePickerOptions): ImagePickerAsset {
        val provider = value as AppContextProvider
        val exporter: ImageExporter = if (options.quality == 1.0) RawExporter() else CompressionExporter(provider, options.quality)
        // A null MIME type throws IllegalArgumentException before any file is created.
        val mimeType = requireNotNull(MediaUtils.getMimeType(reactContext.contentResolver, uri))
        val cacheDirectory = provider.appContext.getCacheDirectory()
        // The extension is chosen by a case-insensitive substring match in the order png, gif,
        // bmp, webp. Anything else is written as ".jpeg", with a warning unless the type mentions
        // jpeg.
        val extension = when {
            mimeType.contains("png", true) -> ".png"
            mimeType.contains("gif", true) -> ".gif"
            mimeType.contains("bmp", true) -> ".bmp"
            mimeType.contains("webp", true) -> ".webp"
            else -> {
                if (!mimeType.contains("jpeg", true)) {
                    Log.w("ExponentImagePicker", "Image file $mimeType is of unsupported type. Falling back to JPEG instead.")
                }
                ".jpeg"
            }
        }
        val outputFile = MediaUtils.createOutputFile(cacheDirectory, extension)
        val exportResult = exporter.export(uri, outputFile, reactContext.contentResolver)
        // Base64 text is produced only when requested and only when the export result returns
        // bytes. Otherwise the field stays null.
        val base64 = if (options.base64) {
            (exportResult.readBytes(reactContext.contentResolver) as ByteArrayOutputStream?)?.let {
                Base64.encodeToString(it.toByteArray(), 2)
            }
        } else {
            null
        }
        val exif = if (options.exif) {
            Scopes.runScoped(ExifTask(reactContext.contentResolver, exportResult, 0)) as Bundle?
        } else {
            null
        }
        val fileInfo = queryFileInfo(uri)
        val fileUri = Uri.fromFile(outputFile).toString()
        val width = exportResult.width
        val height = exportResult.height
        // The name and size come from the content resolver when it reports them. Otherwise they
        // fall back to the output file's name and length.
        val fileName = fileInfo?.name ?: outputFile.name
        val fileSize = fileInfo?.size ?: outputFile.length()
        val assetId = MediaUtils.getAssetId(uri)
        return ImagePickerAsset(assetId, MediaType.IMAGE, fileUri, width, height, fileName, fileSize, mimeType, base64, exif)
    }

    /**
     * The video is first copied into a new ".mp4" file in the cache directory. All metadata is
     * then read from that copy.
     */
    suspend fun pickVideo(uri: Uri): ImagePickerAsset {
        val outputFile = MediaUtils.createOutputFile((value as AppContextProvider).appContext.getCacheDirectory(), ".mp4")
        val contentResolver = reactContext.contentResolver
        Scopes.runScoped(CopyToFileTask(outputFile, uri, contentResolver, 0))
        val videoUri = Uri.fromFile(outputFile)
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(reactContext, videoUri)
            val fileInfo = queryFileInfo(uri)
            val mimeType = MediaUtils.getMimeType(reactContext.contentResolver, uri)
            var width = MediaUtils.extractInt(retriever, 18)
            var height = MediaUtils.extractInt(retriever, 19)
            val rotation = MediaUtils.extractInt(retriever, 24)
            // A rotation that is not a multiple of 180 swaps width and height. For example, 1920
            // by 1080 at rotation 90 is reported as 1080 by 1920.
            if (rotation % 180 != 0) {
                val swapped = height
                height = width
                width = swapped
            }
            val fileUri = videoUri.toString()
            // Unlike pickImage, the name and size have no fallback to the copied file and may stay
            // null.
            val fileName = fileInfo?.name
            val fileSize = fileInfo?.size
            val duration = MediaUtils.extractInt(retriever, 9)
            val assetId = MediaUtils.getAssetId(uri)
            return ImagePickerAsset(
                assetId, MediaType.VIDEO, fileUri, width, height, fileName, fileSize, mimeType,
                duration = duration, rotation = rotation
            )
        } catch (e: VideoMetadataException) {
            // A metadata failure is rethrown together with the copied file, so the caller receives
            // the file along with the error.
            throw VideoMetadataException(outputFile, e)
        } finally {
            retriever.release()
        }
    }

    /**
     * Class literal arguments are ignored.
     */
    override fun visitClassLiteral(name: Identifier, classLiteral: ClassLiteral) {
    }

    /**
     * value must be a Map<String, ParamValue>, and entries are written in the map's iteration
     * order. ", " goes before every entry except the first.
     */
    override fun appendParams(sb: StringBuilder): StringBuilder {
        var separator = ""
        val entries = (value as Map<String, ParamValue>).entries
        for ((paramType, paramHandler) in entries) {
            sb.append(separator)
            sb.append(paramType)
            // Only a handler whose get() returns exactly true writes its nested params straight
            // after the key, with no "=". For example, a plain entry a with 1 and a nested entry b
            // give "a=1, b" followed by b's nested text.
            if (true == paramHandler.get()) {
                paramHandler.getParams().appendTo(sb)
            } else {
                sb.append("=")
                paramHandler.appendValue(sb)
            }
            separator = ", "
        }
        return sb
    }

    /**
     * value must be a FirebaseFirestore. The reference's instance must agree with this one on c
     * and on the identifier from its app settings, and two null identifiers count as a match.
     * checkNotDeleted runs on each app that is present.
     */
    fun collection(ref: CollectionRef, options: CollectionSourceOptions): Pipeline {
        val refFirestore = ref.firestore
        val databaseId = refFirestore.c
        val firestore = value as FirebaseFirestore
        if (databaseId == firestore.c) {
            val refApp = refFirestore.g
            var otherIdentifier: String? = null
            val refIdentifier: String?
            if (refApp != null) {
                refApp.checkNotDeleted()
                refIdentifier = refApp.settings?.identifier
            } else {
                refIdentifier = null
            }
            val app = firestore.g
            if (app != null) {
                app.checkNotDeleted()
                otherIdentifier = app.settings?.identifier
            }
            if (refIdentifier == otherIdentifier) {
                val environment = firestore.h
                // The source path is re-parsed from the reference query's canonical string, and a
                // new Serializer is built from this instance's c.
                val path = ResourcePath.fromString(ref.query.path.canonicalString())
                val serializer = Serializer(firestore.c)
                val source = CollectionSource(path, serializer, options.stageOptions)
                return Pipeline(firestore, environment, source)
            }
        }
        // Reached when either comparison fails.
        throw IllegalArgumentException("Invalid CollectionReference. The Firestore instance of the CollectionReference must match the Firestore instance of the PipelineSource.")
    }

    /**
     * value must be an AdController. The URL goes into a VIEW intent whose flags are replaced by
     * the fixed value below, and the intent is started from the host's current activity.
     */
    override fun openUrl(url: String) {
        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
        intent.flags = 268435456
        (value as AdController).host.current().activity.startActivity(intent, null)
    }

    override fun onAdClosed() {
        // Only logs; no other state changes.
        AdLog.log("DefaultAdContainerListener: onAdClosed called. This is unexpected for the current ad type.", null)
    }
}
