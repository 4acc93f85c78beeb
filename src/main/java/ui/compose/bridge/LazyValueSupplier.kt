/*
 * Deferred computations over one captured target: invoke casts target to the type its mode expects
 * and either returns a value or runs a side effect and returns Unit. The modes do not depend on
 * each other, ranging from layout and focus work (popup readiness, draw-layer caching, remeasure
 * requests) to ad SDK tasks (building clients and presenters, logging, timeouts, cache folders,
 * response decoding). A target of the wrong type for its mode throws ClassCastException, and modes
 * above 28 read a palette.
 */
package ui.compose.bridge

import android.content.Context
import async.ScopeUtils
import collection.ObjectVector
import collection.VectorList
import common.ObjectPair
import common.ObjectTriple
import draw.CacheDrawNode
import draw.LayerCache
import errors.AdError
import events.EventBus
import extractor.ExtractorsFactory
import focus.FocusTarget
import geometry.BoundsRect
import input.InputState
import interop.ComputedNode
import interop.ValueNode
import java.io.File
import java.nio.charset.Charset
import java.util.TreeSet
import kotlin.jvm.internal.Lambda
import lambdas.LambdaHolder
import layout.NodeState
import layout.SubcomposeState
import model.Item
import node.ElementNode
import node.LayoutNode
import node.NodeUtils
import org.json.JSONObject
import platform.PaletteHolder
import platform.ScopeHolder
import schema.Entry
import sdk.AdContainer
import sdk.AdController
import sdk.AdPresenter
import sdk.AdSession
import sdk.AdViewController
import sdk.ClientFactory
import sdk.ClientSession
import sdk.ConfigRepository
import sdk.ConfigSource
import sdk.DefaultAdController
import sdk.DisplayPresenter
import sdk.EventType
import sdk.Logger
import sdk.MediaCacheProvider
import sdk.MessageParser
import sdk.PresenterDeps
import sdk.RawResponse
import sdk.ReferenceHolder
import sdk.ServiceGraph
import sdk.SessionStore
import sdk.SortedSetHolder
import sdk.TrackingEvent
import sdk.WebAdView
import source.MediaSourceFactory
import styles.Palette
import tracking.ImpressionEvent
import windows.PopupLayout

/**
 * Zero-argument lambda over a captured [target]; [mode] selects what is computed.
 */
class LazyValueSupplier(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Captures only the message as target and fixes mode 12, which logs it as a debug message.
     */
    constructor(parser: MessageParser, message: JSONObject) : this(message, 12)

    override fun invoke(): Any? {
        return when (mode) {
            0 -> target as BoundsRect

            // True only when the popup has coordinates, they are attached, and a content size is
            // known; any missing piece gives false.
            1 -> {
                val layout = target as PopupLayout
                val coordinates = PopupLayout.coordinatesOf(layout)
                (if (coordinates == null || !coordinates.isAttached()) null else coordinates) != null &&
                    layout.popupContentSize != null
            }

            // Creates and stores the node's layer cache on first use, and when the cache holds no
            // layer obtains one and calls release on the cache before storing it; the same cache
            // object comes back on every call.
            2 -> {
                val node = target as CacheDrawNode
                var cache = node.layerCache
                if (cache == null) {
                    cache = LayerCache()
                    node.layerCache = cache
                }
                if (cache.layer == null) {
                    val layer = NodeUtils.obtainGraphicsLayer(node)
                    cache.release()
                    cache.layer = layer
                }
                cache
            }

            3 -> {
                (target as FocusTarget).invalidate()
                Unit
            }

            4 -> (target as ReferenceHolder).reference.get()

            // The factory result must be a TreeSet or the cast throws.
            5 -> (target as SortedSetHolder).factory.invoke() as TreeSet<*>

            6 -> {
                val factory = (target as MediaCacheProvider).cacheDataSourceFactory
                val extractors = ExtractorsFactory()
                MediaSourceFactory(factory, extractors)
            }

            7 -> {
                val config = ((target as ObjectPair).second as ConfigSource).load()
                ConfigRepository(config)
            }

            8 -> ((target as LambdaHolder).receiver as ServiceGraph).module.provider().get()

            9 -> {
                val factory = target as ClientFactory
                val client = factory.createClient()
                val store = factory.lazyStore.value as SessionStore
                ClientSession(client, store)
            }

            10 -> {
                val deps = target as PresenterDeps
                AdPresenter(deps.session, deps.listener, deps.tracker, deps.analytics)
            }

            11 -> {
                val controller: AdController = target as DefaultAdController
                val eventBus = controller.eventBus as EventBus
                val ad = controller.session().currentAd()
                // With no current ad the impression event carries a null id.
                val adId = if (ad != null) ad.id as String? else null
                val placement = controller.placement
                eventBus.post(ImpressionEvent(adId, placement))
                Unit
            }

            12 -> {
                val message = target as JSONObject
                // A parse failure is logged as an error rather than thrown, so invoke still
                // returns Unit.
                try {
                    Logger.debug("Debug message: " + MessageParser.parse(message, "JS->Native Debug message: "), null)
                } catch (e: Exception) {
                    Logger.error("Exception occurred while parsing the message for webview debug track event", e)
                }
                Unit
            }

            13 -> {
                val container = target as AdContainer
                container.release()
                container.removeAllViews()
                Unit
            }

            14 -> {
                val view = target as WebAdView
                // Only a view whose HTML has not finished loading is timed out: it emits a timeout
                // tracking event, then calls close on the presenter callbacks if the display
                // status is completed, or fails the display with the page-load timeout error
                // otherwise. Nothing further happens when there is no display.
                if (!view.contentLoaded) {
                    Logger.debug(
                        "Webview seems to be taking more time loading the html content, so closing the view.",
                        null
                    )
                    val type = EventType.TIMEOUT_EVENT
                    val adId = view.adId
                    val placementId = view.placementId
                    val analytics = view.analytics
                    view.emit(TrackingEvent(type, "", adId, placementId, analytics, 32, 1))
                    val display = (view.host.controller as AdViewController).display
                    if (display != null) {
                        val error = AdError.WEB_VIEW_PAGE_LOAD_TIMEOUT
                        if (display.status.isCompleted()) {
                            display.owner.presenter.callbacks.close()
                        } else {
                            display.fail(error)
                        }
                    }
                }
                Unit
            }

            15 -> {
                Logger.error("Cannot display on host because view was not created!", null)
                (target as DisplayPresenter).fail(AdError.ERROR_CREATING_VIEW)
                Unit
            }

            16 -> {
                val holder = target as ObjectTriple
                try {
                    // Returns the subfolder only if it exists as a directory after the mkdirs
                    // attempt, so a failed mkdirs or a plain file with that name yields null; a
                    // null cacheDir also yields null.
                    val cacheDir = (holder.first as Context).cacheDir
                    if (cacheDir != null) {
                        val subdir = holder.third as String
                        val file = File(cacheDir, subdir)
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        if (file.exists() && file.isDirectory) {
                            return file
                        }
                    }
                } catch (e: SecurityException) {
                    // Security and other exceptions are both logged with the subfolder name and
                    // both lead to the null result.
                    Logger.error(
                        "Cache directory security error: cacheSubdir=" + (holder.third as String) +
                            ", errorType=SecurityException, message=" + e.message, e
                    )
                } catch (e: Exception) {
                    val subdir = holder.third as String
                    val simpleName = e.javaClass.simpleName
                    val message = e.message
                    Logger.error(
                        "Cache directory creation failed: cacheSubdir=$subdir, errorType=$simpleName, message=$message",
                        e
                    )
                }
                null
            }

            17 -> {
                val response = target as RawResponse
                val body = response.body
                val text: String?
                if (body != null) {
                    // A missing charset name falls back to UTF-8, and a name that Charset.forName
                    // rejects also decodes as UTF-8; a null body gives null.
                    var charsetName = response.charsetName
                    if (charsetName == null) {
                        charsetName = Charsets.UTF_8.name()
                    }
                    text = try {
                        val charset = Charset.forName(charsetName)
                        String(body, charset)
                    } catch (e: Exception) {
                        val charset = Charsets.UTF_8
                        String(body, charset)
                    }
                } else {
                    text = null
                }
                text
            }

            18 -> {
                val state = (target as AdSession).loadState
                // Encodes the load state as a string: no state or an expired one gives "1", a live
                // state with a payload "2", and a live one without "0".
                if (state != null && !state.isExpired) {
                    if (state.payload != null) "2" else "0"
                } else {
                    "1"
                }
            }

            19 -> {
                val input = target as InputState
                val result = Unit
                input.changes.value = result
                result
            }

            20 -> (target as ValueNode).current

            21 -> (target as ComputedNode).compute()

            // Allocates an all-null Item array as long as the entry array, so 3 entries give an
            // array of 3 nulls.
            22 -> arrayOfNulls<Item>((target as Array<Entry>).size)

            23 -> {
                val state = target as NodeState
                // The composition is deactivated only while the active flag reads false, and a
                // null composition is skipped.
                if (!(state.active.value as Boolean)) {
                    val composition = state.composition
                    composition?.deactivate()
                }
                Unit
            }

            24 -> {
                val state = (target as SubcomposeState).state()
                val root = state.root
                val size = ((root.childList() as VectorList).vector as ObjectVector).size
                // Work happens only when the known child count differs from the root's actual
                // child count, for example 3 known versus 4 children.
                if (state.knownChildCount != size) {
                    // Flags every node state stored in the map's occupied slots
                    val map = state.nodeStates
                    val values = map.values
                    val metadata = map.metadata
                    // Each metadata long packs eight one-byte slot markers; lastIndex is size
                    // minus 2, so a metadata array of 3 longs visits words 0 and 1.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            // Only words passing this test have their bytes visited; the others go
                            // straight to the index check.
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // slotCount is 8 for every word before lastIndex and 7 on
                                // lastIndex: below it the difference is negative, its inverse
                                // non-negative, and shifting by 31 gives 0; at lastIndex the
                                // difference is 0, its inverse -1, giving 1.
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until slotCount) {
                                    // A byte below 128 marks an occupied slot, whose value at
                                    // (index shl 3) + offset gets flagged; word 2, offset 5 is
                                    // value 21.
                                    if ((slot and 0xffL) < 128L) {
                                        (values[(index shl 3) + offset] as NodeState).forceRecompose = true
                                    }
                                    slot = slot shr 8
                                }
                                // A word with fewer than 8 slots can only be the last one, so the
                                // scan ends there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    // Requests a lookahead remeasure when the root has a lookahead root and none
                    // is pending, otherwise a normal remeasure unless one is already pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.layoutDelegate.lookaheadPending) {
                            LayoutNode.requestLookaheadRemeasure(root, false, 7)
                        }
                    } else if (!root.hasPendingMeasure()) {
                        LayoutNode.requestRemeasure(root, false, 7)
                    }
                }
                Unit
            }

            25 -> {
                // The element is used as a modifier-local consumer, which always fails here
                (target as ElementNode).element
                    ?: throw NullPointerException(
                        "null cannot be cast to non-null type androidx.compose.ui.modifier.ModifierLocalConsumer"
                    )
                throw ClassCastException()
            }

            26 -> {
                // Invalidates the measure pass and, when present, the lookahead pass as well.
                val delegate = (target as LayoutNode).layoutDelegate
                delegate.measurePass.invalidated = true
                val lookahead = delegate.lookaheadPass
                if (lookahead != null) {
                    lookahead.invalidated = true
                }
                Unit
            }

            27 -> {
                ScopeUtils.cancelScope((target as ScopeHolder).scope, null)
                Unit
            }

            28 -> Unit

            else -> (target as PaletteHolder).palette.value as Palette
        }
    }
}
