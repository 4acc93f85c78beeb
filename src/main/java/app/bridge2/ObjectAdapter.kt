/*
 * Wraps one untyped target object and implements many unrelated callback and provider interfaces
 * by casting that target to whatever each method needs. Each constructor fills target with a
 * specific kind of object, such as an identity set of bitmaps, a float array of edge values, an
 * updates logger, a fragment provider or a content-info builder. Other methods cast targets
 * assigned directly through the public field, such as a media codec, byte buffer, file, resources
 * or a React instance. A method called while target holds any other type fails at its cast. The
 * logging methods serialize entries through the companion's buildLogEntry and pass them to the
 * UpdatesLogger target.
 */
package app.bridge2

import descriptors.FragmentProvider
import descriptors.PackageFragment

import media.TrackFormat
import media.TrackFormatBuilder

import contentinfo.ContentInfoHelper
import contentcompat.ContentInfoWrapper

import reports.NativeSessionInfo

import android.content.ClipData
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.RectF
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.MenuItem

import androidx.work.impl.WorkDatabase

import com.aitomochatapp.MainActivity
import com.facebook.react.bridge.JSBundleLoaderDelegate
import com.facebook.react.runtime.ReactInstance
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import converters.ValueConverter

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.Date
import java.util.IdentityHashMap

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import actionbar.ToolbarBar
import ads.RewardedAdSession
import bytes.ByteReader
import classdata.ClassDataEntry
import classdata.ClassDataLookup
import codec.BufferEnqueuer
import crashfiles.NativeSessionFiles
import crypto.CryptoData
import debuglog.DebugLog
import deserialization.DeserializedFragment
import dispatch.CallbackDispatcher
import drawable.DrawableResource
import load.LoadOptions
import localstore.ChangeBatch
import localstore.ChangeSet
import localstore.EntryIndex
import entries.StoredEntry
import logging.LogLevel
import logging.UpdatesLogger
import loghandlers.LogHandler
import menu.ActionMenu
import menu.MenuCallback
import metrics.MemoryMetricsManagerApi31
import naming.ClassIdentifier
import pools.ObjectPool
import records.RecordData
import references.LeakReporter
import references.SharedHandle
import resource.ResourceHandle
import settings.AppSettings
import settings.SettingsTransform
import settingsjson.DefaultSettingsTransform
import settingsjson.VersionedSettingsTransform
import sync.EntryCallback
import text.TextCharsets
import timing.TimeSource
import transcode.DrawableTranscoder
import ts.StreamInfo
import types.ReturnKind
import updateslog.LogCode
import updateslog.LogEntry
import app.common.MemoryMetricsManager
import app.common.ValueHolder
import app.schema.ClassDescriptor
import layout.LayoutEdge

import org.json.JSONException
import org.json.JSONObject

import kotlin.math.ceil

class ObjectAdapter(
    @JvmField var target: Any?
) :
    LeakReporter,
    androidx.core.view.ContentInfoBuilder,
    DrawableTranscoder,
    ClassDataLookup,
    NativeSessionFiles,
    OnUserEarnedRewardListener,
    ObjectPool,
    EntryCallback,
    com.bumptech.glide.load.data.f_2,
    ValueConverter,
    JSBundleLoaderDelegate,
    MenuCallback,
    BufferEnqueuer,
    org.chromium.net.c_2,
    SuccessContinuation<Any?, Any?> {

    constructor() : this(null)

    /**
     * Chooses the target by code: 18 gives an empty SparseArray, and 20 gives a node provider
     * built around this adapter, using the API-26 class on Android 8.0 and later. 29 gives an
     * all-null array with one slot per LayoutEdge value, which computeLayoutRect reads. Any other
     * code gives a set keyed by identity, which get and releaseBitmap use to track bitmaps by
     * reference rather than by equals.
     */
    constructor(i: Int) : this(null) {
        target = when (i) {
            18 -> SparseArray<Any>()
            20 -> if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderLegacy(this)
            29 -> arrayOfNulls<Float>(LayoutEdge.values().size)
            else -> Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
        }
    }

    constructor(filesDirectory: File) : this(null) {
        // Both handlers receive every entry, one built from a fixed tag string and one from
        // filesDirectory. All the logging methods at the end of the class need this constructor's
        // target.
        val handlers = listOf(
            LogHandler("dev.expo.updates"),
            LogHandler(filesDirectory)
        )
        target = UpdatesLogger(handlers)
    }

    constructor(packageFragmentProvider: FragmentProvider) : this(null) {
        target = packageFragmentProvider
    }

    constructor(workDatabase: WorkDatabase) : this(null) {
        target = workDatabase
    }

    constructor(ctx: MainActivity) : this(null) {
        // Android 12 (API 31) and later get the API-31 subclass. initialize() runs before the
        // manager is stored, so target never holds an uninitialized manager.
        val memoryMetricsManager: MemoryMetricsManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MemoryMetricsManagerApi31(ctx)
        } else {
            MemoryMetricsManager(ctx)
        }
        memoryMetricsManager.initialize()
        target = memoryMetricsManager
    }

    constructor(data: ClipData, i: Int) : this(null) {
        // build, setExtras and the other content-info methods cast target to ContentInfo.Builder
        // and depend on this constructor or an equivalent assignment.
        target = ContentInfoHelper.newBuilder(data, i)
    }

    fun parseCeaCaptions(b: StreamInfo): List<*>? {
        // Walks b's descriptor loop as tag and length pairs. Each pass reads a tag byte and a
        // length byte, computes where that descriptor ends, and then jumps there, so unknown tags
        // and unread bytes are skipped. For example, bytes 0x0A 0x02 x y end at position 4. Only a
        // 0x86 descriptor replaces the result, and the last one wins. With none, the list taken
        // from target comes back unchanged.
        var list: List<*>? = target as List<*>?
        val reader = ByteReader(b.descriptorBytes as ByteArray)
        while (reader.bytesLeft() > 0) {
            val left = reader.readUnsignedByte()
            val right = reader.readUnsignedByte()
            val nextPosition = reader.position + right
            // 0x86: caption service descriptor
            if (left == 0x86) {
                val formats = ArrayList<TrackFormat>()
                // The low five bits give the service count, so there are at most 31 entries. Each
                // entry is six bytes: a three-byte language code, a mode byte, a flags byte and
                // one skipped byte.
                val and = reader.readUnsignedByte() and 0x1f
                for (closedCaptionCtrl in 0..<and) {
                    val andCeaCharset = reader.readString(3, TextCharsets.DEFAULT)
                    val left3 = reader.readUnsignedByte()
                    val i = if ((left3 and 0x80) != 0) 1 else 0
                    val b2: Int
                    val mimeType: String
                    // The top bit of the mode byte selects 708, and its low six bits become the
                    // channel: 0x85 gives 708 on channel 5. A 608 entry always gets channel 1.
                    if (i != 0) {
                        b2 = left3 and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        b2 = 1
                    }
                    val flags = reader.readUnsignedByte().toByte()
                    reader.skipBytes(1)
                    // Bit 0x40 of the flags byte becomes a single one-byte initialization entry, 1
                    // when set and 0 when clear. 608 formats carry no initialization data.
                    val create = if (i != 0) {
                        Collections.singletonList(if ((flags.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0))
                    } else {
                        null
                    }
                    val builder = TrackFormatBuilder()
                    builder.sampleMimeType = mimeType
                    builder.language = andCeaCharset
                    builder.accessibilityChannel = b2
                    builder.initializationData = create
                    formats.add(TrackFormat(builder))
                }
                list = formats
            }
            reader.setPosition(nextPosition)
        }
        return list
    }

    /**
     * Always returns null for any index.
     */
    fun createNodeInfo(i: Int): NodeInfo? {
        return null
    }

    fun findFocusedNode(i: Int): NodeInfo? {
        return null
    }

    // Values are indexed by LayoutEdge ordinal; 0 is the fallback for every side.
    fun computeLayoutRect(i: Int, context: Context): RectF {
        // Each side takes the first non-null slot in its chain and falls to 0 when all are null.
        // Direction 0 takes left from slot 5 and right from slot 6. Direction 1 swaps those two,
        // and the stored preference decides whether slots 1 and 2 swap as well. Example: with only
        // slot 0 = 4 and slot 5 = 10, direction 0 gives (10, 4, 4, 4) and direction 1 gives (4, 4,
        // 10, 4). Any other direction throws.
        val fArr: Array<Float?> = target as Array<Float?>
        if (i != 0) {
            if (i != 1) {
                throw IllegalArgumentException("Expected resolved layout direction")
            }
            // Reads a boolean from the named preferences file. It defaults to true when absent, so
            // slots 1 and 2 swap unless false was stored.
            val writingDirectionAwareLayoutFlipLeftAndRightTextAlignment =
                context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", 0)
                    .getBoolean("RCTI18nUtil_makeRTLFlipLeftAndRightStyles", true)
            val left: Float
            val top: Float
            val right: Float
            val bottom: Float
            if (writingDirectionAwareLayoutFlipLeftAndRightTextAlignment) {
                left = fArr[6] ?: fArr[2] ?: fArr[7] ?: fArr[0] ?: 0.0f
                // Top and bottom chains are the same in every branch; only the horizontal sides
                // depend on direction and preference.
                top = fArr[9] ?: fArr[3] ?: fArr[11] ?: fArr[8] ?: fArr[0] ?: 0.0f
                right = fArr[5] ?: fArr[1] ?: fArr[7] ?: fArr[0] ?: 0.0f
                bottom = fArr[10] ?: fArr[4] ?: fArr[11] ?: fArr[8] ?: fArr[0] ?: 0.0f
            } else {
                left = fArr[6] ?: fArr[1] ?: fArr[7] ?: fArr[0] ?: 0.0f
                top = fArr[9] ?: fArr[3] ?: fArr[11] ?: fArr[8] ?: fArr[0] ?: 0.0f
                right = fArr[5] ?: fArr[2] ?: fArr[7] ?: fArr[0] ?: 0.0f
                bottom = fArr[10] ?: fArr[4] ?: fArr[11] ?: fArr[8] ?: fArr[0] ?: 0.0f
            }
            return RectF(left, top, right, bottom)
        }
        return RectF(
            fArr[5] ?: fArr[1] ?: fArr[7] ?: fArr[0] ?: 0.0f,
            fArr[9] ?: fArr[3] ?: fArr[11] ?: fArr[8] ?: fArr[0] ?: 0.0f,
            fArr[6] ?: fArr[2] ?: fArr[7] ?: fArr[0] ?: 0.0f,
            fArr[10] ?: fArr[4] ?: fArr[11] ?: fArr[8] ?: fArr[0] ?: 0.0f
        )
    }

    override fun setCodecParameters(bundle: Bundle?) {
        (target as MediaCodec).setParameters(bundle)
    }

    /**
     * Removes the bitmap from the identity set filled by get, then recycles it, so the set holds
     * only live bitmaps. A bitmap that was never in the set is still recycled.
     */
    override fun releaseBitmap(obj: Any) {
        val b: Bitmap = obj as Bitmap
        val set = target as MutableSet<Bitmap>
        set.remove(b)
        b.recycle()
    }

    override fun build(): androidx.core.view.ContentInfoHolder {
        return androidx.core.view.ContentInfoHolder(ContentInfoWrapper((target as ContentInfo.Builder).build()))
    }

    /**
     * Offset is always 0. This interface takes flags before timeUs, while
     * MediaCodec.queueInputBuffer takes them in the opposite order, hence the reordering.
     */
    override fun enqueueInputBuffer(index: Int, size: Int, flags: Int, timeUs: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, timeUs, flags)
    }

    override fun onDestroy() {}

    override fun onMenuItemSelected(menu: ActionMenu, menuItem: MenuItem?): Boolean {
        return false
    }

    override fun openOverflowMenu(menu: ActionMenu) {
        // If the overflow menu is already showing, the callback is told panel 108 closed.
        // Otherwise the menu opens only when onPreparePanel for panel 0 returns true.
        val actionBar = target as ToolbarBar
        val callback = actionBar.windowCallback
        val mDecorContentParent = actionBar.decorToolbar.toolbar
        if (mDecorContentParent.isOverflowMenuShowing()) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun flush() {}

    /**
     * As in enqueueInputBuffer, offset is 0 and flags moves after timeUs. The framework crypto
     * info is taken from info.
     */
    override fun enqueueSecureInputBuffer(index: Int, info: CryptoData, timeUs: Long, flags: Int) {
        (target as MediaCodec).queueSecureInputBuffer(
            index,
            0,
            info.frameworkCryptoInfo,
            timeUs,
            flags
        )
    }

    override fun get(i: Int): Any {
        // Allocates a bitmap one pixel wide and ceil(i / 2) tall in RGB_565, which uses two bytes
        // per pixel, so it holds at least i bytes. For example, i = 5 gives height 3, which is 6
        // bytes. i of 0 or less gives a non-positive height, which createBitmap rejects. The
        // bitmap is added to the identity set so that releaseBitmap can later remove it.
        val bm = Bitmap.createBitmap(1, ceil(i / 2.0).toInt(), Bitmap.Config.RGB_565)
        val set = target as MutableSet<Bitmap?>
        set.add(bm)
        return bm
    }

    override fun getReturnType(): ReturnKind {
        return ReturnKind.MAP
    }

    override fun transformBitmap(obj: Any?): Any? {
        // Null input returns null without touching target; otherwise target must be a
        // ClassDescriptor.
        val rVar: RecordData? = obj as RecordData?
        return rVar?.let {
            return@let com.bumptech.glide.f_2.Y(it, target as ClassDescriptor)
        }
    }

    override fun then(obj: Any?): Task<Any?> {
        // With null settings, only a warning is logged and nothing is sent. Otherwise the
        // controller in the holder's second slot prepares reports, sends them with the app id and
        // completes reportsHandled. Both paths return an already completed task with a null
        // result.
        val settings: AppSettings? = obj as AppSettings?

        val holder: ValueHolder = target as ValueHolder

        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return Tasks.forResult<Any?>(null)
        } else {
            val controller = holder.second as CrashReportController
            CrashReportController.prepareReports(controller)

            controller.reportCoordinator.sendReports(null, controller.appInfo.appId)

            controller.reportsHandled.trySetResult(null)

            return Tasks.forResult<Any?>(null)
        }
    }

    override fun wrapResources(b: ResourceHandle?, iVar: LoadOptions?): ResourceHandle? {
        // A null handle returns null; otherwise the handle is wrapped with the target Resources as
        // a drawable resource.
        val resources = target as Resources
        b?.let {
            return DrawableResource(resources, it)
        } ?: run {
            return null
        }
    }

    override fun onReset() {}

    override fun mergeEntries(changeSet: ChangeSet?, obj: Any?, obj2: Any?): Any? {
        // Every key of the batch is marked twice: raw in the index and normalized in the index's
        // key tracker. When the change set is non-empty and the batch holds one entry, only that
        // entry is used; otherwise all entries are iterated. changeSet must be non-null, or !!
        // throws. The result is always null.
        val newEntries: ChangeBatch = obj as ChangeBatch
        val void: Void? = obj2 as Void?

        val eVar: EntryIndex = target as EntryIndex

        val mutableLiveEvent = eVar.keyTracker
        if (!changeSet!!.isEmpty() && newEntries.isSingle()) {
            val key = newEntries.single().key
            val normalizedKey = EntryIndex.normalizeKey(key)
            eVar.markKey(key)
            mutableLiveEvent.markKey(normalizedKey)
        } else {
            val iterator: Iterator<StoredEntry> = newEntries.entries().iterator()
            while (iterator.hasNext()) {
                val key = iterator.next().key
                val normalizedKey = EntryIndex.normalizeKey(key)
                eVar.markKey(key)
                mutableLiveEvent.markKey(normalizedKey)
            }
        }

        return null
    }

    override fun getEventsDir(): File {
        return (target as com.google.firebase.crashlytics.ndk.g_2).f
    }

    override fun j(): Any {
        // Rewinds to position 0 so the reader starts at the beginning; the same buffer object is
        // returned each time.
        val byteBuffer: ByteBuffer = target as ByteBuffer
        byteBuffer.position(0)
        return byteBuffer
    }

    override fun k(uri: Uri) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    @Throws(FileNotFoundException::class)
    override fun l(): FileChannel {
        return FileInputStream(target as File).channel
    }

    override fun resolveClass(classId: ClassIdentifier): ClassDataEntry? {
        // The provider's result is cast to ArrayList. Fragments are checked in list order, and
        // only deserialized ones are asked, so the first non-null class data wins. Null means no
        // fragment knew the class.
        val fragments = FragmentProvider.packageFragments(
            target as FragmentProvider,
            classId.packageName
        ) as ArrayList<PackageFragment>
        val iterator = fragments.iterator()
        while (iterator.hasNext()) {
            val fragment = iterator.next()
            if (fragment is DeserializedFragment) {
                fragment.classDataFinder.resolveClass(classId)?.let {
                    return it
                }
            }
        }
        return null
    }

    override fun getAppFile(): File {
        return (target as com.google.firebase.crashlytics.ndk.g_2).b
    }

    override fun getNativeCrashDirectory(): File {
        return (target as com.google.firebase.crashlytics.ndk.g_2).c
    }

    override fun loadScriptFromAssets(
        assetManager: AssetManager,
        assetURL: String,
        loadSynchronously: Boolean
    ) {
        // The URL is set on the instance before the static load call runs.
        val reactInstance = target as ReactInstance
        reactInstance.a.b.set(assetURL)
        ReactInstance.a(reactInstance, assetManager, assetURL)
    }

    override fun loadScriptFromFile(
        fileName: String,
        sourceURL: String,
        loadSynchronously: Boolean
    ) {
        val reactInstance = target as ReactInstance
        reactInstance.a.b.set(sourceURL)
        ReactInstance.b(reactInstance, fileName, sourceURL)
    }

    /**
     * Unlike the two loaders above, this passes straight to the load call without setting a URL
     * first.
     */
    override fun loadSplitBundleFromFile(fileName: String, sourceURL: String) {
        ReactInstance.b(target as ReactInstance, fileName, sourceURL)
    }

    override fun getMetadataFile(): File {
        return (target as com.google.firebase.crashlytics.ndk.g_2).e
    }

    fun onTransferProgress(id: Int, nodeInfo: NodeInfo?, key: String?, extras: Bundle?) {}

    override fun getDeviceFile(): File {
        return (target as com.google.firebase.crashlytics.ndk.g_2).d
    }

    override fun getSymbolFile(): NativeSessionInfo? {
        // Returns null when the pair is absent; otherwise it returns the pair's second element.
        val holder = (target as com.google.firebase.crashlytics.ndk.g_2).a
        return if (holder != null) holder.second as NativeSessionInfo? else null
    }

    /**
     * The reward item's contents are not read; only the session's callback is notified.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardedAdSession).rewardCallback.onUserEarnedReward()
    }

    override fun getSessionFile(): File {
        return (target as com.google.firebase.crashlytics.ndk.g_2).a.first as File
    }

    override fun reportUnclosedReference(reference: SharedHandle, error: Throwable?) {
        // Logs the adapter's and the reference's identity hashes in hex, the held value's class
        // name or a placeholder when it is null, and the stack trace when an error was given.
        val dVar: CallbackDispatcher = target as CallbackDispatcher
        val value = reference.get()
        DebugLog.logFormatted(
            "Fresco",
            "Finalized without closing: %x %x (type = %s).\nStack:\n%s",
            System.identityHashCode(this),
            System.identityHashCode(reference),
            value?.javaClass?.getName() ?: "<value is null>",
            if (error == null) "" else Log.getStackTraceString(error)
        )
    }

    override fun s(i: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, i)
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun setSourceURLs(deviceURL: String, remoteURL: String) {
        (target as ReactInstance).a.b.set(deviceURL)
    }

    override fun release() {
        val dVar: CallbackDispatcher = target as CallbackDispatcher
    }

    override fun start() {}

    override fun shutdown() {}

    fun onCommandUnhandled(
        commandId: Int,
        resultCode: Int,
        bundle: Bundle?
    ): Boolean {
        return false
    }

    companion object {
        /**
         * Stamps the entry with the current wall-clock milliseconds and stores the code and level
         * as their value fields. The final field, which recordErrorDetails fills with stack
         * frames, is always null here.
         */
        @JvmStatic
        fun buildLogEntry(
            message: String,
            code: LogCode,
            level: LogLevel,
            stackTrace: Long?,
            eventId: String?,
            screenName: String?
        ): String {
            val timestamp = Date().time
            val entry = LogEntry(
                timestamp,
                message,
                code.value,
                level.value,
                stackTrace,
                eventId,
                screenName,
                null
            )

            return entry.serialize()
        }

        /**
         * JvmStatic lets Java callers use these as static methods; both log with LogCode.None.
         */
        @JvmStatic
        fun debugLogStatic(obj: ObjectAdapter, message: String) {
            return obj.logDebug(message, LogCode.None)
        }

        @JvmStatic
        fun infoLogStatic(obj: ObjectAdapter, message: String) {
            return obj.logInfo(message, LogCode.None)
        }
    }

    fun logDebug(message: String, code: LogCode) {
        // Debug goes through logger.log with an explicit level, whereas info, warn and error each
        // use their own logger call.
        val logger = target as UpdatesLogger
        val entry = buildLogEntry(message, code, LogLevel.Debug, null, null, null)
        logger.log(LogLevel.Debug, entry, null)
    }

    fun logInfo(message: String, code: LogCode) {
        logInfoDetails(message, code, null, null)
    }

    fun logInfoDetails(message: String, code: LogCode, eventId: String?, screenName: String?) {
        // eventId and screenName are carried into the entry; logInfo passes both as null.
        val logger = target as UpdatesLogger
        val entry = buildLogEntry(message, code, LogLevel.Info, null, eventId, screenName)
        logger.info(entry)
    }

    fun logWarn(message: String, code: LogCode) {
        logWarnDetails(message, code, null, null)
    }

    fun logWarnDetails(message: String, code: LogCode, eventId: String?, screenName: String?) {
        // Warnings go through the logger class's static warn, with the logger passed in.
        val logger = target as UpdatesLogger
        val entry = buildLogEntry(message, code, LogLevel.Warn, null, eventId, screenName)
        UpdatesLogger.warn(logger, entry)
    }

    fun info(message: String, code: LogCode) = logInfo(message, code)

    fun error(message: String, error: Exception, code: LogCode) = logErrorWithCause(message, error, code)

    fun logErrorWithCause(message: String, error: Exception, code: LogCode) {
        recordErrorDetails(message, error, code, null)
    }

    fun recordErrorDetails(message: String, error: Exception, code: LogCode, eventId: String?) {
        // Keeps at most the first 20 stack frames, top of the stack first: 35 frames give 20, and
        // 12 frames give all 12. The level is the literal string error, and no screen name is
        // recorded.
        val logger = target as UpdatesLogger
        val timestamp = Date().time
        val maxDepth = 20
        val frames = error.stackTrace
        val subList = if (maxDepth < frames.size) {
            val list = ArrayList<StackTraceElement>(maxDepth)
            var count = 0
            for (element in frames) {
                list.add(element)
                count++
                if (count == maxDepth) break
            }
            list
        } else {
            frames.toList()
        }
        val stackTrace = subList.map { it.toString() }
        val entry = LogEntry(
            timestamp,
            message,
            code.value,
            "error",
            null,
            eventId,
            null,
            stackTrace
        )
        logger.error(entry.serialize(), null)
    }

    @Throws(JSONException::class)
    fun parseSettingsTransform(obj: JSONObject?): AppSettings {
        // Only settings_version 3 uses the versioned transform. Any other version logs an error
        // and falls back to defaults, which still parse the same JSON with the target TimeSource.
        // A null obj throws through !!, and a missing or non-integer version throws JSONException.
        val version = obj!!.getInt("settings_version")
        val transform: SettingsTransform = if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.",
                null
            )
            DefaultSettingsTransform()
        } else {
            VersionedSettingsTransform(0)
        }
        return transform.buildFromJson(target as TimeSource, obj)
    }
}
