/*
 * Adapts one object to many unrelated callback and strategy interfaces, including manifest
 * loading, realtime tree views and listens, menus, image decoding, file picking, update selection
 * and ad events. Each instance holds a single collaborator in `delegate` plus an integer `kind`,
 * both fixed by whichever constructor built it. Every method begins by casting `delegate` to the
 * type it needs, so a method only works on an instance built around that type; any other throws
 * `ClassCastException`. A few methods form pairs that share state through the delegate: file
 * picking builds an intent in `createIntent` and reads it back in `parseResult`. Listens are
 * registered and removed on the same connection map, hover enter and exit share one handler token,
 * and the three manifest load callbacks report through one event dispatcher.
 */
package app.adapter

import accumulator.ChangeAccumulator
import activity.ListCollector
import adcache.AdCache
import adload.AdLoadTask
import ads.AdLoadListener
import ads.AdRequestInfo
import adtypes.LoadedAd
import android.app.Activity
import android.content.Intent
import android.graphics.ColorSpace
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.DocumentsContract
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.bridge2.CommonUtils
import app.common.CoreUtils
import app.filesystem.RequestBodyDecorator
import app.media.codec.CompoundWrite
import app.media.codec.ImpressionClickHandler
import app.media.codec.ListenProvider
import app.media.codec.Path
import app.media.codec.Repo
import app.media.codec.Tag
import app.shared.util.AppUtils
import appcontext.AppContextProvider
import builder.ComponentBuilder
import cache.ExperimentalComputationApi
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import connection.ListenQuerySpec
import connection.OutstandingListen
import dash.DashSource
import dash.IsoTimestampParser
import datasource.DataSourceException
import datasource.ListenerEvent
import decodeoptions.DecodingOptions
import decoders.DecoderSet
import encoding.DataEncoder
import entity.UpdateEntity
import errors.UpdatesErrorCode
import expo.modules.filesystem.FileSystemDirectory
import expo.modules.filesystem.FileSystemFile
import expo.modules.filesystem.FileSystemPath
import factory.Component
import factory.ComponentFactory
import filesystem.descriptors.FilePickerOptions
import filesystem.descriptors.FilePickerSuccess
import filesystem.descriptors.FlowProvider
import filesystem.descriptors.PickerType
import filter.CompleteChildSource
import filter.NodeFilter
import formats.ImageFormatType
import formats.KnownImageFormats
import formatting.SeparatorPositions
import geometry.VelocityValues
import gestures.DragVelocityTracker
import image.BaseDecodedImage
import image.DecodedImage
import image.EncodedImageHolder
import image.ImageQuality
import image.StaticBitmapImage
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import listen.AnnotationInstance
import listeners.VideoEventListener
import loader.BackgroundUpdateStatus
import loader.NoUpdateResult
import loader.RollBackResult
import loader.UpdateAvailableResult
import loading.Controller
import machine.StateEvent
import mediation.NativeAdBridge
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuItemModel
import menu.MenuModel
import menu.ShownMenuInfo
import okhttp3.RequestBody
import org.json.JSONObject
import panels.PanelState
import panels.SessionStateHolder
import parsing.ParseFailureException
import platform.BitmapDecoder
import preconditions.Requirements
import providers.InstanceFactory
import providers.InstanceProvider
import recovery.RemoteLoadStatus
import references.BitmapReference
import registry.EncoderEntry
import selection.SelectionPolicies
import sessions.Listenable
import sessions.SessionSource
import settings.FileStore
import snapshot.ChildKey
import snapshot.IdCounter
import snapshot.Index
import snapshot.IndexedNode
import snapshot.TreeNode
import source.LoadEventInfo
import staleness.StaleManifestException
import startup.ControllerBinder
import statemachine.CheckCompleteEvent
import statemachine.CheckCompleteWithRollbackEvent
import statemachine.CheckCompleteWithUpdateEvent
import statemachine.CheckErrorEvent
import statemachine.DownloadCompleteEvent
import statemachine.DownloadCompleteWithUpdateEvent
import statemachine.DownloadErrorEvent
import statemachine.DownloadStartEvent
import statemachine.MetricType
import statemachine.StartupEvent
import statemachine.StartupStep
import tasks.DeferredAction
import text.ListenerSet
import timing.XsDateTimeParser
import units.VelocityValue
import upload.RequestBodyWithLoadingProgress
import upstream.LoadCallback
import upstream.LoadScheduler
import upstream.Loadable
import upstream.ParsingLoadable
import upstream.UnexpectedLoadException
import util.FutureUtils
import util.MediaLog
import utilities.Assertions
import utilities.TreeVisitor
import velocity.AxisVelocityTracker
import view.Change
import view.QuerySpec
import widget.MenuHoverListener
import widget.Node2
import wrappers.LogTimeFilter

class TypedAdapter : EncodedImageDecoder, AdLoadListener, LoadCallback, ListCollector, RequestBodyDecorator, TreeVisitor,
    ListenProvider, InstanceFactory, MenuCallback, ListenerSet, PAGNativeAdInteractionListener, ComponentFactory,
    MenuHoverListener, NodeFilter, Node2, VideoEventListener {
    /**
     * Collaborator that the methods cast to their own expected type; which type it holds depends
     * on the constructor used. It stays null when the `(kind, returnValue)` constructor is used.
     */
    var delegate: Any? = null
    /**
     * Integer tag set by every constructor; in the code shown, only `onNodeValue` reads it, to
     * choose its branch.
     */
    val kind: Int

    /**
     * Wraps a component builder for `build()`; the kind is fixed at 23.
     */
    constructor(delegate: ComponentBuilder) {
        this.delegate = delegate
        kind = 23
    }

    /**
     * General form: stores any target as the delegate with a caller-chosen kind, for example 16
     * with a `Path` for the `onNodeValue` write branch.
     */
    constructor(target: Any?, kind: Int) {
        delegate = target
        this.kind = kind
    }

    constructor(kind: Int, returnValue: Boolean) {
        this.kind = kind
    }

    /**
     * Points the delegate at the settings JSON file inside the store's files directory;
     * `readCachedSettings` later reads this `File`. The file is not opened or created here.
     */
    constructor(fileStore: FileStore) {
        delegate = File(fileStore.filesDir as File, "com.crashlytics.settings.json")
        kind = 4
    }

    constructor(appContextProvider: AppContextProvider) {
        delegate = appContextProvider
        kind = 9
    }

    constructor(config: ShapeAdapter) {
        delegate = config
        kind = 7
    }

    /**
     * Picks a fresh delegate from the kind: 8 gives an empty list for `getEncoder`, and 12 gives
     * an `ExperimentalComputationApi`. Any other value gives a `DragVelocityTracker`, which
     * `calculateVelocity` and `decorate` cast to.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            8 -> ArrayList<Any?>()
            12 -> ExperimentalComputationApi(5, 1.0f, false)
            else -> DragVelocityTracker()
        }
    }

    /**
     * Decides whether a downloaded update should replace the launched one, given the configured
     * URL and request headers. The new update must pass the filters, or the answer is false. If
     * there is no launched update, or it fails the filters, the answer is true. Otherwise the new
     * update is rejected when it names a different URL or headers than the configuration. When
     * both updates match the configuration, the later commit time wins. If only the launched one
     * is tied to another configuration, the answer is true.
     */
    fun shouldLoadNewUpdate(newUpdate: UpdateEntity?, launchedUpdate: UpdateEntity?, filters: JSONObject?): Boolean {
        val config = delegate as ShapeAdapter

        val configForBuild = config.requestHeaders
        val parentForBuild = config.updateUrl

        if (newUpdate != null && SelectionPolicies.matchesFilters(newUpdate, filters)) {
            if (launchedUpdate != null && SelectionPolicies.matchesFilters(launchedUpdate, filters)) {
                // A null URL or null headers on an update count as matching the configuration;
                // only a non-null value that differs rejects it.
                if (newUpdate.url != null && newUpdate.url != parentForBuild) {
                    return false
                }
                if (newUpdate.requestHeaders != null && newUpdate.requestHeaders != configForBuild) {
                    return false
                }
                // Example: configuration URL U, new update URL U, launched update URL V. The check
                // below fails, so the method falls through to true, and the new update replaces
                // the one from the other URL regardless of commit time.
                if ((launchedUpdate.url == null || launchedUpdate.url == parentForBuild)
                    && (launchedUpdate.requestHeaders == null || launchedUpdate.requestHeaders == configForBuild)
                ) {
                    // Both updates match the configuration, so the newer commit wins
                    return newUpdate.commitTime.after(launchedUpdate.commitTime)
                }
            }
            return true
        }
        return false
    }

    /**
     * Loads the settings JSON from the file held in `delegate`. Returns null when the file is
     * missing or when reading or parsing throws. Levels 3 and 2 are Android's debug and verbose
     * levels, so the checks only skip building log calls.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val settingsFile = delegate as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            // The stream is assigned before reading so that the `finally` block can close it; when
            // the file is missing it is still null there.
            stream = FileInputStream(settingsFile)
            val settingsJson = CommonUtils.streamToString(stream)
            return JSONObject(settingsJson)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            CommonUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * Converts the document picker's result into picked paths. A cancelled result or a missing
     * intent yields `FlowProvider` instead of a success. Every URI that is returned gets a
     * persistable permission using the granted read/write flags, so access outlives the current
     * session. Picker type ordinal 0 maps to files and 1 to directories.
     */
    override fun parseResult(input: Serializable, resultCode: Int, intent: Intent?): Any {
        val provider = delegate as AppContextProvider
        val options = input as FilePickerOptions

        if (resultCode != Activity.RESULT_CANCELED && intent != null) {
            // Keep only the read/write grant flags
            val routingConfig: Int = intent.flags and
                    (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // A single pick arrives in `intent.data`, and multiple picks arrive in `clipData`; the
            // two branches differ only in where the URIs come from.
            if (intent.clipData == null) {
                val uri: Uri? = intent.data
                if (uri != null) {
                    val context = provider.appContext.reactContextHolder.getContext()
                        ?: throw IllegalArgumentException("React Application Context is null")
                    context.contentResolver.takePersistableUriPermission(uri, routingConfig)
                }
                // If the single-result intent has no data URI, no permission is taken, and the
                // path still wraps `Uri.EMPTY`. So the success list always holds exactly one
                // entry.
                val path: FileSystemPath = when (options.pickerType.ordinal) {
                    0 -> FileSystemFile(uri ?: Uri.EMPTY)
                    1 -> FileSystemDirectory(uri ?: Uri.EMPTY)
                    else -> throw NoWhenBranchMatchedException()
                }
                return FilePickerSuccess(listOf(path))
            } else {
                val paths = mutableListOf<FileSystemPath>()
                // Clip items with a null URI are skipped, so the returned list can be shorter than
                // `itemCount`, or even empty.
                for (i in 0 until intent.clipData!!.itemCount) {
                    val uri: Uri? =
                        intent.clipData!!.getItemAt(i).uri

                    if (uri != null) {
                        val context = provider.appContext.reactContextHolder.getContext()
                            ?: throw IllegalArgumentException("React Application Context is null")
                        context.contentResolver.takePersistableUriPermission(uri, routingConfig)

                        paths.add(when (options.pickerType.ordinal) {
                            0 -> FileSystemFile(uri)
                            1 -> FileSystemDirectory(uri)
                            else -> throw NoWhenBranchMatchedException()
                        })
                    }
                }
                return FilePickerSuccess(paths)
            }
        }
        // Reached on cancel or when no intent came back.
        return FlowProvider
    }

    /**
     * Wraps the outgoing request body so that upload progress is reported to the delegate object.
     */
    override fun decorate(requestBody: RequestBody): RequestBody {
        return RequestBodyWithLoadingProgress(requestBody, delegate as DragVelocityTracker)
    }

    /**
     * Builds through the wrapped builder. A null result stays null; otherwise the component is
     * returned inside a new `LogTimeFilter` that uses it as its delegate.
     */
    override fun build(): Component? {
        val builder = delegate as ComponentBuilder

        return builder.build()?.let {
            return LogTimeFilter().apply {
                delegate = it
            }
        }
    }

    /**
     * Chooses a decoder by the detected image format, using the decoders held by the `DecoderSet`
     * delegate. `parseMetadata` is called again before each read of format, rotation, orientation
     * or size, so those fields are filled in before they are used. Formats without a dedicated
     * branch, and animated formats with no animation decoder, fall back to `decodeStatic`.
     */
    override fun decode(
        encodedImage: EncodedImageHolder,
        length: Int,
        qualityInfo: ImageQuality,
        options: DecodingOptions
    ): DecodedImage? {
        encodedImage.parseMetadata()

        val type: ImageFormatType = encodedImage.imageFormat
        val delegate = delegate as DecoderSet
        var desiredColorSpace: ColorSpace? = null
        if (java.lang.Boolean.FALSE) {
            encodedImage.parseMetadata()
            desiredColorSpace = encodedImage.colorSpace
        }

        if (type === KnownImageFormats.JPEG) {
            // JPEG is decoded by the platform decoder, with the byte length passed in and the
            // bitmap config taken from the options.
            val bitmap = (delegate.platformDecoder as BitmapDecoder).decodeJpeg(
                encodedImage, options.bitmapConfig, length, desiredColorSpace
            )
            val image: BaseDecodedImage
            // If building the image throws, the bitmap reference is closed before rethrowing so
            // that it does not leak. On success the local reference is closed once the image has
            // been created.
            try {
                encodedImage.parseMetadata()
                val rotationAngle = encodedImage.rotationAngle
                encodedImage.parseMetadata()
                image = StaticBitmapImage(bitmap, qualityInfo, rotationAngle, encodedImage.exifOrientation)
                // The rounded flag is only written when that key is registered among the allowed
                // extras.
                if (BaseDecodedImage.EXTRA_KEYS.contains("is_rounded")) {
                    image.extras.put("is_rounded", java.lang.Boolean.FALSE)
                }
            } catch (e: Throwable) {
                BitmapReference.closeSafely(bitmap)
                throw e
            }
            bitmap.close()
            return image
        } else if (type === KnownImageFormats.GIF) {
            encodedImage.parseMetadata()
            // A GIF whose width or height is still -1 after metadata parsing is rejected with
            // `ImageDecodeException` rather than decoded.
            if (encodedImage.width != -1) {
                encodedImage.parseMetadata()
                if (encodedImage.height != -1) {
                    (delegate.gifDecoder as EncodedImageDecoder?)?.let {
                        return it.decode(encodedImage, length, qualityInfo, options)
                    }
                    return delegate.decodeStatic(encodedImage, options)
                }
            }
            throw ImageDecodeException("image width or height is incorrect", encodedImage)
        } else if (type === KnownImageFormats.WEBP_ANIMATED) {
            (delegate.webpDecoder as EncodedImageDecoder?)?.let {
                return it.decode(encodedImage, length, qualityInfo, options)
            }
            return delegate.decodeStatic(encodedImage, options)
        } else if (type === KnownImageFormats.CUSTOM) {
            // For custom formats there is no static fallback: with no custom decoder set, the
            // result is null.
            return (delegate.customDecoder as EncodedImageDecoder?)?.decode(encodedImage, length, qualityInfo, options)
        } else if (type === ImageFormatType.UNKNOWN) {
            throw ImageDecodeException("unknown image format", encodedImage)
        }

        return delegate.decodeStatic(encodedImage, options)
    }

    /**
     * The adapter serves as its own indexed filter; `updateChild`, `updateFullNode` and
     * `updatePriority` below carry out that role.
     */
    override fun getIndexedFilter(): TypedAdapter {
        return this
    }

    /**
     * Finds the panel that owns the closing menu, or that menu's root when a submenu is closing,
     * and closes it through the host.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val host = delegate as SessionStateHolder
        val rootMenu = menu.getRootMenu()
        val isSubMenu = rootMenu !== menu
        val closedMenu = if (isSubMenu) rootMenu else menu
        val panels = host.panels
        val count = panels?.size ?: 0
        var panel: PanelState? = null
        // A linear scan; the first panel whose menu is the same instance wins. If none matches,
        // nothing is closed.
        for (index in 0 until count) {
            val candidate = panels!![index]
            if (candidate != null && candidate.menu === closedMenu) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            // When a submenu closes, the root panel is reported closed and then closed with
            // `true`, whatever `allMenusAreClosing` says.
            if (isSubMenu) {
                host.callOnPanelClosed(panel.featureId, panel, rootMenu)
                host.closePanel(panel, true)
                return
            }
            host.closePanel(panel, allMenusAreClosing)
        }
    }

    /**
     * Computes the fling velocity from the tracker's per-axis trackers. Both axes are capped by
     * the matching component of the packed `maximumVelocity`, and the results are packed back into
     * one Long.
     */
    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = delegate as DragVelocityTracker

        // Both components must be strictly positive; a zero or negative cap on either axis is
        // reported through `Requirements.throwIllegalArgument`.
        if (!(VelocityValue.getX(maximumVelocity) > 0f && VelocityValue.getY(maximumVelocity) > 0f)) {
            Requirements.throwIllegalArgument(
                "maximumVelocity should be a positive value. You specified=" + VelocityValue.describe(maximumVelocity)
            )
        }
        return VelocityValues.create(
            (tracker.xTracker as AxisVelocityTracker).calculateVelocity(VelocityValue.getX(maximumVelocity)),
            (tracker.yTracker as AxisVelocityTracker).calculateVelocity(VelocityValue.getY(maximumVelocity)))
    }

    /**
     * Replaces the whole node with `newSnap` and, when an accumulator is given, reports the
     * differences against the old snapshot. First, each old child that is missing from the new
     * node is reported with change type 1. Then, unless the new node is a leaf, each new child is
     * reported with type 4 if it differs from its old value, or with type 2 if it did not exist
     * before. Unchanged children produce nothing.
     */
    override fun updateFullNode(snapshot: IndexedNode, newSnap: IndexedNode, accumulator: ChangeAccumulator?): IndexedNode {
        val index = delegate as Index
        // The new snapshot must have been indexed with this filter's index; the assertion guards
        // against mixing views that use different orderings.
        Assertions.hardAssert("Can't use IndexedNode that doesn't have filter's index", newSnap.index === index)

        val newIndexedNode = newSnap.node

        if (accumulator != null) {
            val oldNode = snapshot.node
            val startPostIt: Iterator<IdCounter> = oldNode.iterator()
            while (startPostIt.hasNext()) {
                val entry: IdCounter = startPostIt.next()
                if (!newIndexedNode.hasChild(entry.name)) {
                    val namedNode: ChildKey = entry.name
                    val childNode = IndexedNode.from(entry.node)
                    accumulator.trackChildChange(Change(1, childNode, namedNode, null, null))
                }
            }
            if (!newIndexedNode.isLeafNode()) {
                val endPostIt: Iterator<IdCounter> = newIndexedNode.iterator()
                while (endPostIt.hasNext()) {
                    val entry: IdCounter = endPostIt.next()
                    val namedNode: ChildKey = entry.name
                    val endNode: TreeNode = entry.node
                    if (oldNode.hasChild(namedNode)) {
                        val startNode: TreeNode = oldNode.getImmediateChild(namedNode)
                        if (startNode != endNode) {
                            accumulator.trackChildChange(
                                Change(4, IndexedNode.from(endNode), namedNode, null, IndexedNode.from(startNode))
                            )
                        }
                    } else {
                        accumulator.trackChildChange(Change(2, IndexedNode.from(endNode), namedNode, null, null))
                    }
                }
            }
        }
        // This filter never drops children, so the result is always the new snapshot as given.
        return newSnap
    }

    /**
     * Each call wraps a freshly provided session source in a new `Listenable`.
     */
    override fun get(): Any {
        return Listenable((delegate as InstanceProvider).get() as SessionSource)
    }

    override fun getIndex(): Index {
        return delegate as Index
    }

    /**
     * Registers a server listen for the query on the repo's connection. The path and wire
     * parameters together form the key in the connection's `listens` map. A second listen for the
     * same key trips the hard assertion. The listen is stored before anything is sent, so a
     * connection made later can find it in the map. It is sent now only if already connected.
     */
    override fun startListening(
        query: QuerySpec,
        tag: Tag?,
        hashFunction: ImpressionClickHandler,
        onComplete: ImpressionClickHandler
    ) {
        val connection = (delegate as Repo).connection

        val path = query.path.asList()
        val queryId = query.params.getWireProtocolParams()
        // A null tag leaves the hash null in the stored listen.
        val hash = tag?.tagNumber
        val filter = AnnotationInstance(this, onComplete)
        val serverCache = connection.listens
        val viewId = ListenQuerySpec(path, queryId)

        val firebase = connection.logger
        if (firebase.logsDebug()) {
            firebase.debug("Listening on " + viewId, null)
        }
        AppUtils.hardAssert(
            !serverCache.containsKey(viewId),
            "listen() called twice for same QuerySpec."
        )
        if (firebase.logsDebug()) {
            firebase.debug("Adding listen query: " + viewId, null)
        }
        val persistent = OutstandingListen(filter, viewId, hash, hashFunction)

        serverCache[viewId] = persistent
        if (connection.connected()) {
            connection.sendListen(persistent)
        }
        // Runs after every registration, connected or not, so the connection can re-evaluate
        // whether it is idle.
        connection.doIdleCheck()
    }

    /**
     * Applies a change to one child and reports it. If the old and new child agree at the affected
     * path and agree on being empty, the snapshot is returned unchanged and nothing is reported.
     */
    override fun updateChild(
        snap: IndexedNode,
        key: ChildKey,
        newChild: TreeNode,
        affectedPath: Path,
        source: CompleteChildSource?,
        accumulator: ChangeAccumulator?
    ): IndexedNode {
        val index = delegate as Index
        Assertions.hardAssert("The index must match the filter", snap.index === index)
        val n = snap.node
        val oldChild: TreeNode = n.getImmediateChild(key)

        // Check if anything actually changed.
        if (oldChild.getChild(affectedPath) == newChild.getChild(affectedPath) && oldChild.isEmpty() == newChild.isEmpty()) {
            return snap
        }
        if (accumulator != null) {
            // Emptying a child that exists is reported as type 1. Emptying a child that never
            // existed is only valid on a leaf, which has no children, so nothing is reported in
            // that case.
            if (newChild.isEmpty()) {
                if (n.hasChild(key)) {
                    accumulator.trackChildChange(Change(1, IndexedNode.from(oldChild), key, null, null))
                } else {
                    Assertions.hardAssert(
                        "A child remove without an old child only makes sense on a leaf node",
                        n.isLeafNode()
                    )
                }
            } else if (oldChild.isEmpty()) {
                // Creating a child where the old one was empty is reported as type 2; any other
                // replacement is reported as type 4, carrying both the new and the old node.
                accumulator.trackChildChange(Change(2, IndexedNode.from(newChild), key, null, null))
            } else {
                accumulator.trackChildChange(
                    Change(4, IndexedNode.from(newChild), key, null, IndexedNode.from(oldChild))
                )
            }
        }

        // A leaf given an empty child is left as it is instead of being updated.
        if (n.isLeafNode() && newChild.isEmpty()) {
            return snap
        } else {
            return snap.updateChild(key, newChild)
        }
    }

    /**
     * Always false, matching `updateFullNode`, which never removes children on its own.
     */
    override fun filtersNodes(): Boolean {
        return false
    }

    /**
     * An empty node gets no priority, so it is returned as is. Otherwise only the priority
     * changes, and the index and the already computed children ordering are reused.
     */
    override fun updatePriority(snap: IndexedNode, child: TreeNode): IndexedNode {
        return if (snap.node.isEmpty()) {
            snap
        } else IndexedNode(
            snap.node.updatePriority(child),
            snap.index,
            snap.indexedChildren
        )
    }

    /**
     * Looks up the encoder for a data class in the list delegate. The first registered entry whose
     * class is the same as, or a supertype of, `dataClass` wins, so earlier registrations take
     * precedence. The method holds the adapter's monitor for the whole scan.
     */
    @Synchronized
    fun getEncoder(dataClass: Class<*>?): DataEncoder? {
        val size = (delegate as ArrayList<*>).size
        for (targetIdx in 0 until size) {
            val entry = (delegate as ArrayList<*>)[targetIdx] as EncoderEntry
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder
            }
        }
        return null
    }

    /**
     * Reverses `startListening` using the same path and parameter key. When a listen was
     * registered and the connection is up, an unlisten action "n" is sent. The action carries the
     * joined path under "p", plus the query parameters "q" and the tag "t" when the listen had a
     * tag.
     */
    override fun stopListening(query: QuerySpec) {
        val connection = (delegate as Repo).connection

        val path = query.path.asList()
        val queryId = query.params.getWireProtocolParams()

        val viewId = ListenQuerySpec(path, queryId)
        val firebase = connection.logger
        if (firebase.logsDebug()) {
            firebase.debug("unlistening on $viewId", null)
        }
        val listen = connection.removeListen(viewId)
        // Stopping a query that was never registered only logs and runs the idle check.
        if (listen != null) {
            val thisQuerySpec = listen.query
            if (connection.connected()) {
                // tell the server to stop listening
                val hashes: MutableMap<String, Any?> = HashMap<String, Any?>()
                val pathString = AppUtils.joinPath(thisQuerySpec.path)
                hashes["p"] = pathString

                val spec = listen.tag
                if (null != spec) {
                    val params = thisQuerySpec.queryParams
                    hashes["q"] = params
                    hashes["t"] = spec
                }
                connection.sendAction("n", false, hashes, null)
            }
        }
        connection.doIdleCheck()
    }

    /**
     * Handles a finished manifest download. It reports the load, counts how many old periods start
     * before the new manifest's first period, and then accepts or rejects the manifest. For a
     * static manifest it goes straight to `finishDashLoad`.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val manifestLoadable = loadable as ParsingLoadable

        val mediaSource = delegate as DashSource
        val dataSpec = manifestLoadable.dataSource
        val minManifestRefreshPeriod = LoadEventInfo(
            manifestLoadable.dataSpec,
            dataSpec.lastOpenedUri,
            dataSpec.lastResponseHeaders,
            elapsedRealtimeMs,
            loadDurationMs,
            dataSpec.bytesRead
        )
        mediaSource.manifestEventDispatcher.loadCompleted(
            minManifestRefreshPeriod,
            manifestLoadable.type
        )
        val newManifest = manifestLoadable.result as DashManifest
        val oldPeriodCount: Int = if (mediaSource.manifest == null) 0 else mediaSource.manifest!!.periods.size
        val firstNewPeriodInClippedTimeline = newManifest.getPeriod(0).startMs
        var removedPeriodCount = 0
        // Example: old periods start at 0, 10 and 20 ms, and the new manifest's first period
        // starts at 20. `removedPeriodCount` becomes 2, and `finishDashLoad` later shifts
        // `firstPeriodId` by 2.
        while (removedPeriodCount < oldPeriodCount && mediaSource.manifest!!.getPeriod(removedPeriodCount).startMs < firstNewPeriodInClippedTimeline) {
            removedPeriodCount++
        }
        if (newManifest.dynamic) {
            // After discarding old periods, we should never have more periods than listed in the new
            // manifest. If we do, the manifest server is out of sync, so discard this manifest and
            // try again later.
            if (oldPeriodCount - removedPeriodCount > newManifest.periods.size) {
                MediaLog.warn("DashMediaSource", "Loaded out of sync manifest")
            } else {
                val expiredPublishTimeUs = mediaSource.expiredManifestPublishTimeUs
                // The Long sentinel means no expired publish time has been recorded, so any
                // dynamic manifest is accepted. Otherwise the publish time, converted from
                // milliseconds to microseconds, must be strictly later than the recorded value.
                if (expiredPublishTimeUs == -9223372036854775807L || newManifest.publishTimeMs * 1000L > expiredPublishTimeUs) {
                    mediaSource.staleManifestReloadAttempt = 0
                    finishDashLoad(mediaSource, manifestLoadable, elapsedRealtimeMs, loadDurationMs, removedPeriodCount, newManifest)
                    return
                }
                // The manifest is not newer than the expired one; ignore it and try again later.
                MediaLog.warn(
                    "DashMediaSource",
                    "Loaded stale dynamic manifest: "
                            + newManifest.publishTimeMs
                            + ", "
                            + mediaSource.expiredManifestPublishTimeUs
                )
            }
            // The attempt counter is compared before it is incremented. The first stale or
            // out-of-sync load compares 0, stores 1 and posts a refresh with 0 ms delay; the next
            // waits 1000 ms, up to 5000 ms. Once the policy's minimum retry count is used up, a
            // `StaleManifestException` is stored as the fatal error.
            if (mediaSource.staleManifestReloadAttempt++ < mediaSource.loadErrorPolicy.getMinimumLoadableRetryCount(manifestLoadable.type)) {
                val delayMs = Math.min((mediaSource.staleManifestReloadAttempt - 1) * 1000, 5000).toLong()
                mediaSource.handler.postDelayed(mediaSource.refreshManifestRunnable, delayMs)
                return
            }
            mediaSource.manifestFatalError = StaleManifestException()
            return
        }
        finishDashLoad(mediaSource, manifestLoadable, elapsedRealtimeMs, loadDurationMs, removedPeriodCount, newManifest)
    }

    /**
     * Cancels the delayed submenu action posted for this menu in `onItemHoverEnter`, because that
     * action was queued with the menu as its token.
     */
    override fun onItemHoverExit(menu: MenuModel, menuItem: MenuItem) {
        val popup = delegate as CascadingPopup
        popup.hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Clears every pending hover action, then schedules one for this item 200 ms from now. Moving
     * quickly across items therefore only acts on the last item hovered. The action is also given
     * the next shown menu after this one, or null if this menu is the last one.
     */
    override fun onItemHoverEnter(menu: MenuModel, item: MenuItemModel) {
        val popup = delegate as CascadingPopup
        val handler = popup.hoverHandler
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val count = showingMenus.size
        var menuIndex = -1
        for (index in 0 until count) {
            if (menu === (showingMenus[index] as ShownMenuInfo).menu) {
                menuIndex = index
                break
            }
        }
        // Hovering inside a menu that is not among the shown menus schedules nothing.
        if (menuIndex == -1) {
            return
        }
        val nextIndex = menuIndex + 1
        val nextInfo = if (nextIndex < showingMenus.size) showingMenus[nextIndex] as ShownMenuInfo else null
        handler.postAtTime(
            DeferredAction(this, nextInfo, item, menu, 9, false),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    /**
     * Decides whether a failed manifest load is retried. Parse failures, missing files,
     * `ListenerEvent` and unexpected-load errors are never retried. For any other error, the cause
     * chain is searched, and an exception of type `DataSourceException` with reason 2008 also
     * stops retries.
     */
    override fun onLoadError(
        loadable: Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): Controller {
        val manifestLoadable = loadable as ParsingLoadable
        val mediaSource = delegate as DashSource
        val dataSource = manifestLoadable.dataSource
        val loadEventInfo = LoadEventInfo(
            manifestLoadable.dataSpec,
            dataSource.lastOpenedUri,
            dataSource.lastResponseHeaders,
            elapsedRealtimeMs,
            loadDurationMs,
            dataSource.bytesRead
        )
        val dataType = manifestLoadable.type
        var retryDelayMs = -9223372036854775807L
        if (error !is ParseFailureException && error !is FileNotFoundException && error !is ListenerEvent
            && error !is UnexpectedLoadException
        ) {
            // Retry unless some cause in the chain carries reason 2008
            var cause: Throwable? = error
            while (cause != null) {
                if (cause is DataSourceException && cause.reason == 2008) {
                    break
                }
                cause = cause.cause
            }
            // The chain was searched to its end without a match, so a retry is scheduled. Example:
            // error count 1 gives 0 ms, 3 gives 2000 ms, and 7 gives min(6000, 5000) = 5000 ms.
            if (cause == null) {
                retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
            }
        }
        // If the delay was never set, the sentinel remains and the load fails for good; the load
        // event marks it as canceled whenever the action is not a retry.
        val action = if (retryDelayMs == -9223372036854775807L) {
            LoadScheduler.DONT_RETRY_FATAL
        } else {
            Controller(0, retryDelayMs, false)
        }
        val wasCanceled = !action.isRetry()
        mediaSource.manifestEventDispatcher.loadError(loadEventInfo, dataType, error, wasCanceled)
        return action
    }

    override fun onAdClicked() {
        (delegate as NativeAdBridge).adCallback?.reportAdClicked()
    }

    override fun onAdDismissed() {

    }

    /**
     * Stores the finished ad in the shared cache's concurrent map, keyed by the request's key, so
     * that later lookups for the same request find it. A later load for the same key overwrites
     * the earlier entry.
     */
    override fun onAdLoaded() {
        val loadTask = delegate as AdLoadTask

        @Suppress("UNCHECKED_CAST")
        ((loadTask.cache as AdCache).entries as ConcurrentHashMap<Any?, Any?>)
            .put((loadTask.request as AdRequestInfo).key, loadTask.loadedAd as LoadedAd)
    }

    override fun onAdShowed() {
        (delegate as NativeAdBridge).adCallback?.reportAdImpression()
    }

    override fun onVideoEnd() {
        (delegate as VideoAdBridge).videoCallback.onVideoComplete()
    }

    override fun onVideoMute() {
        (delegate as VideoAdBridge).videoCallback.onVideoMute()
    }

    override fun onVideoPause() {
        (delegate as VideoAdBridge).videoCallback.onVideoPause()
    }

    override fun onVideoPlay() {
        (delegate as VideoAdBridge).videoCallback.onVideoPlay()
    }

    override fun onVideoUnmute() {
        (delegate as VideoAdBridge).videoCallback.onVideoUnmute()
    }

    /**
     * Commits an accepted manifest and then works out the clock offset needed for live playback
     * before processing it. The load start time is derived as end time minus duration.
     * `manifestLoadPending` stays set only for dynamic manifests.
     */
    private fun finishDashLoad(
        mediaSource: DashSource,
        manifestLoadable: ParsingLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        removedPeriodCount: Int,
        newManifest: DashManifest
    ) {
        mediaSource.manifest = newManifest
        mediaSource.manifestLoadPending = mediaSource.manifestLoadPending and newManifest.dynamic
        mediaSource.manifestLoadStartTimestampMs = elapsedRealtimeMs - loadDurationMs
        mediaSource.manifestLoadEndTimestampMs = elapsedRealtimeMs
        mediaSource.firstPeriodId += removedPeriodCount

        // The manifest URI is only replaced if it still equals the URI that this load used; a URI
        // changed by another thread in the meantime is kept. The new manifest's location is used
        // first, with the last opened URI as the fallback.
        synchronized(mediaSource.manifestUriLock) {
            if (manifestLoadable.dataSpec.uri == mediaSource.manifestUri) {
                mediaSource.manifestUri = mediaSource.manifest!!.location
                    ?: com.facebook.imagepipeline.nativecode.b_2.S(manifestLoadable.dataSource.lastOpenedUri)
            }
        }

        // A clock offset is only needed for dynamic manifests, and only while none is known, which
        // the sentinel marks. Each branch either processes the manifest itself or starts a
        // resolution that finishes later, which is why the method returns early instead of falling
        // through to `processManifest`.
        if (mediaSource.manifest!!.dynamic && (mediaSource.elapsedRealtimeOffsetMs == -9223372036854775807L)) {
            val utcTiming = mediaSource.manifest!!.utcTiming
            if (utcTiming != null) {
                val scheme = utcTiming.schemeIdUri

                if ("urn:mpeg:dash:utc:direct:2014" == scheme || "urn:mpeg:dash:utc:direct:2012" == scheme) {
                    try {
                        // Direct schemes carry the server time in the manifest. The offset is that
                        // time minus the load end timestamp; if parsing fails, the failure goes to
                        // the timing error handler and the manifest is not processed here.
                        mediaSource.elapsedRealtimeOffsetMs =
                            FutureUtils.parseXsDateTime(utcTiming.value) - mediaSource.manifestLoadEndTimestampMs
                        mediaSource.processManifest(true)
                    } catch (e: ParseFailureException) {
                        mediaSource.onUtcTimestampResolutionError(e)
                    }
                } else if ("urn:mpeg:dash:utc:http-iso:2014" == scheme || "urn:mpeg:dash:utc:http-iso:2012" == scheme) {
                    mediaSource.resolveUtcTimingElementHttp(utcTiming, IsoTimestampParser())
                } else if ("urn:mpeg:dash:utc:http-xsdate:2014" == scheme || "urn:mpeg:dash:utc:http-xsdate:2012" == scheme) {
                    mediaSource.resolveUtcTimingElementHttp(
                        utcTiming,
                        XsDateTimeParser(0)
                    )
                } else if ("urn:mpeg:dash:utc:ntp:2014" == scheme || "urn:mpeg:dash:utc:ntp:2012" == scheme) {
                    mediaSource.loadNtpTimeOffset()
                } else {
                    // Unsupported scheme.
                    mediaSource.onUtcTimestampResolutionError(
                        IOException(
                            "Unsupported UTC timing scheme"
                        )
                    )
                }
                return
            }
            // No timing element: fall back to the NTP offset.
            mediaSource.loadNtpTimeOffset()
            return
        }

        mediaSource.processManifest(true)
    }

    /**
     * Feeds the result of a background update check into the startup state machine and records the
     * new remote load status. Status ordinal 0 needs an error and ordinal 2 needs an update; a
     * missing one raises `AssertionError`. Every branch sets `remoteLoadStatus` before the error
     * recovery component is notified at the end.
     */
    fun onBackgroundUpdateFinished(
        status: BackgroundUpdateStatus,
        info: UpdateEntity?,
        error: Exception?
    ) {
        val binder = delegate as ControllerBinder
        val logger = binder.logger
        when (status.ordinal) {
            0 -> {
                if (error == null) {
                    throw AssertionError("Background update with error status must have a nonnull exception object")
                }
                logger.error(
                    "UpdatesController onBackgroundUpdateFinished",
                    error,
                    UpdatesErrorCode.Unknown
                )
                binder.remoteLoadStatus = RemoteLoadStatus.IDLE
                // In state ordinal 0, a `DownloadStartEvent` is sent first, so the
                // `DownloadErrorEvent` that follows it arrives after a start; state ordinal 1
                // receives a check error instead. A null error message is sent as an empty string.
                when (binder.procedureContext.getCurrentState().ordinal) {
                    0 -> {
                        binder.procedureContext.processStateEvent(DownloadStartEvent())
                        binder.procedureContext.processStateEvent(DownloadErrorEvent(error.message ?: ""))
                    }

                    1 -> {
                        binder.procedureContext.processStateEvent(CheckErrorEvent(error.message ?: ""))
                    }

                    else -> {
                        binder.procedureContext.processStateEvent(DownloadErrorEvent(error.message ?: ""))
                    }
                }
            }

            1 -> {
                binder.remoteLoadStatus = RemoteLoadStatus.IDLE
                logger.info(
                    "UpdatesController onBackgroundUpdateFinished: No update available",
                    UpdatesErrorCode.NoUpdatesAvailable
                )
                // A download completion is only sent while the machine is in the downloading
                // state; in any other state, only the status and the log change.
                if (binder.procedureContext.getCurrentState() == MetricType.Downloading) {
                    binder.procedureContext.processStateEvent(DownloadCompleteEvent())
                }
            }

            2 -> {
                if (info == null) {
                    throw AssertionError("Background update with error status must have a nonnull update object")
                }
                binder.remoteLoadStatus = RemoteLoadStatus.NEW_UPDATE_LOADED
                logger.info(
                    "UpdatesController onBackgroundUpdateFinished: Update available",
                    UpdatesErrorCode.None
                )
                binder.procedureContext.processStateEvent(DownloadCompleteWithUpdateEvent(info.manifest))
            }

            else -> throw NoWhenBranchMatchedException()
        }
        binder.errorRecovery.notifyNewRemoteLoadStatus(binder.remoteLoadStatus)
    }

    /**
     * Builds the picker intent that `parseResult` later reads back. Files use
     * `ACTION_OPEN_DOCUMENT` and honour the MIME types and the multiple-selection option;
     * directories use `ACTION_OPEN_DOCUMENT_TREE`, which ignores both.
     */
    override fun createIntent(
        context: AppCompatActivity,
        input: Serializable,
    ): Intent {
        val options = input as FilePickerOptions

        val intent =
            if (options.pickerType == PickerType.FILE) Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                // All files by default
                type = options.mimeTypes.firstOrNull() ?: "*/*"

                // A single MIME type is already set as the intent type; the extra array is only
                // added when there is more than one.
                if (options.mimeTypes.size > 1) {
                    putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        options.mimeTypes.toTypedArray()
                    )
                }
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.multipleFiles)
            } else Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        // Setting initial uri was available from Android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(
                DocumentsContract.EXTRA_INITIAL_URI,
                options.initialUri
            )
        }
        return intent
    }

    /**
     * The end-of-startup event must be processed before `onComplete`, so that the state machine
     * has seen the final step when completion runs.
     */
    fun endStartup() {
        val binder = delegate as ControllerBinder
        binder.procedureContext.processStateEvent(StartupEvent(StartupStep.EndStartup))
        binder.procedureContext.onComplete()
    }

    /**
     * Cancellation is passed to the media source along with the timings; the `released` flag is
     * not forwarded.
     */
    override fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val manifestLoadable = loadable as ParsingLoadable

        val mediaSource = delegate as DashSource

        mediaSource.onManifestLoadCanceled(manifestLoadable, elapsedRealtimeMs, loadDurationMs)
    }

    /**
     * Maps a cursor offset in the displayed text, which has one extra character inserted at each
     * of two break positions, back to the raw text. Example with firstBreak 3, secondBreak 6 and
     * lastIndex 9: 2 maps to 2, 4 to 3, 8 to 6, and anything past 10 is clamped to 9.
     */
    override fun transformedToOriginal(offset: Int): Int {
        val positions = delegate as SeparatorPositions

        if (offset <= positions.firstBreak - 1) {
            return offset
        } else if (offset <= positions.secondBreak) {
            return offset - 1
        } else if (offset <= positions.lastIndex + 1) {
            return offset - 2
        }
        return positions.lastIndex
    }

    /**
     * The first attempt only has the request spec and a start time; a retry also reports what the
     * previous attempt read, including the URI, headers and byte count. The fixed -1, null, 0 and
     * sentinel arguments carry no track or media-time details for a manifest load.
     */
    override fun onLoadStarted(
        loadable: Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        retryCount: Int
    ) {
        val manifestLoadable = loadable as ParsingLoadable
        val mediaSource = delegate as DashSource

        val loadEventInfo = if (retryCount == 0) {
            LoadEventInfo(manifestLoadable.dataSpec, elapsedRealtimeMs)
        } else {
            val dataSource = manifestLoadable.dataSource
            LoadEventInfo(
                manifestLoadable.dataSpec,
                dataSource.lastOpenedUri,
                dataSource.lastResponseHeaders,
                elapsedRealtimeMs,
                loadDurationMs,
                dataSource.bytesRead
            )
        }
        mediaSource.manifestEventDispatcher.loadStarted(
            loadEventInfo,
            manifestLoadable.type,
            -1, null,
            0, null,
            -9223372036854775807L, -9223372036854775807L,
            retryCount
        )
    }

    /**
     * Inverse of `transformedToOriginal`. Offsets before the first break are unchanged, offsets
     * before the second break shift by 1, and offsets up to `lastIndex` shift by 2. Example with
     * breaks 3 and 6 and lastIndex 9: 3 maps to 4, 6 to 8, 9 to 11, and 10 is clamped to 11.
     */
    override fun originalToTransformed(offset: Int): Int {
        val positions = delegate as SeparatorPositions

        if (offset < positions.firstBreak) {
            return offset
        } else if (offset < positions.secondBreak) {
            return offset + 1
        } else if (offset <= positions.lastIndex) {
            return offset + 2
        }
        return positions.lastIndex + 2
    }

    /**
     * Only a root menu on a host with an action bar notifies the window callback, and then only
     * while the host is not destroyed. Submenus are accepted without notification. The method
     * always returns true.
     */
    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        val host = delegate as SessionStateHolder
        if (subMenu === subMenu.getRootMenu() && host.hasActionBar) {
            val cb = host.window.callback
            if (cb != null && !host.isDestroyed) {
                // 108 is the action bar panel feature id
                cb.onMenuOpened(108, subMenu)
            }
        }
        return true
    }

    /**
     * Converts the outcome of an update check into the matching completion event and hands it to
     * the state machine. Any result type other than the three handled ones throws.
     */
    fun onCheckResult(validationAttempt: CoreUtils) {
        val event: StateEvent = when (validationAttempt) {
            is NoUpdateResult -> CheckCompleteEvent()
            is UpdateAvailableResult -> CheckCompleteWithUpdateEvent(validationAttempt.manifest)
            is RollBackResult -> CheckCompleteWithRollbackEvent(validationAttempt.commitTime)
            else -> throw NoWhenBranchMatchedException()
        }
        (delegate as ControllerBinder).procedureContext.processStateEvent(event)
    }

    /**
     * Visitor step used while walking a tree. With kind 16, each visited value is added as a write
     * at the delegate path extended by `relativePath`, and the grown compound write is returned as
     * the new accumulator. With any other kind, the value is read as a stop flag: false forwards
     * to the delegate visitor with a null value, and true returns the accumulator unchanged.
     */
    override fun onNodeValue(relativePath: Path, value: Any?, accumulated: Any?): Any? {
        when (kind) {
            16 -> {
                val setValue = value as TreeNode
                val originalData = accumulated as CompoundWrite

                val childPath = (delegate as Path).child(relativePath)

                return originalData.addWrite(childPath, setValue)
            }
            else -> {
                val stopEditing = value as Boolean

                return if (!stopEditing) (delegate as TreeVisitor).onNodeValue(relativePath, null, accumulated) else accumulated
            }
        }
    }
}
