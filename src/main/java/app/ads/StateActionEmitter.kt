/*
 * Turns values emitted by a flow into side effects on the stored state, with kind choosing one of
 * twelve numbered branches (0 to 11) or a catch-all for every other number. Each branch casts
 * state, and most cast the value, without checks, so pairing a kind with the wrong objects throws
 * ClassCastException on the first emission. Kinds 2, 3 and 5 and the catch-all never read the
 * value, so any emission acts only as a trigger. Kind 0 reacts to ad cache eviction by logging,
 * launching an expiry job and reloading, while the other branches forward cursor, back gesture,
 * asset log and numeric data to their targets.
 */
package app.ads

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import updateslog.LogCode

// Flow collector whose handling of each emitted value is selected by [kind].
class StateActionEmitter(
    val `state`: Any,
    val `kind`: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(`value`: Any?) {
        when (`kind`) {
            0 -> {
                // The nullable cast accepts null, and a null value skips all eviction handling
                // below.
                val eviction: EvictionEvent? = `value` as EvictionEvent?
                val holder: AdState = state as AdState

                if (eviction != null) {
                    val url = eviction.url
                    val reason = eviction.reason

                    val adPlacement = holder.placement
                    val isShowing: Boolean = holder.showing
                    val prepared: LocalAd? = holder.expiry().currentAd()
                    // The auction id is known only while the expiry holds a prepared ad; otherwise
                    // string concatenation prints "null" in both messages.
                    val preparedAuctionId: String? =
                        if (`prepared` != null) prepared.auctionId as String? else null
                    // An eviction while the ad is showing is logged as an error, otherwise as
                    // info, and both messages carry the same fields.
                    if (isShowing) {
                        Logger2.error(
                            "Ad cache evicted while showing: location=" +
                                adPlacement.location +
                                ", auctionId=" +
                                preparedAuctionId +
                                ", reason=" +
                                reason +
                                ", url=" +
                                url, null
                        )
                    } else {
                        Logger2.info(
                            "Ad cache evicted: location=" +
                                adPlacement.location +
                                ", auctionId=" +
                                preparedAuctionId +
                                ", reason=" +
                                reason +
                                ", url=" +
                                url, null
                        )
                    }
                    val expiryForEviction: AdExpiry = holder.expiry()
                    // launch starts the job in the expiry's own scope and returns at once, so
                    // reload below runs without waiting for that job.
                    expiryForEviction.scope.launch(
                        block = ExpiryEvictionJob(
                            expiryForEviction,
                            reason,
                            null,
                            1
                        )
                    )

                    // Reload runs for every non-null eviction, whether or not the ad was showing.
                    holder.reload()
                }
            }
            1 -> {
                val event = `value` as aj.AssetLoadProgress
                val holder = state as aj.AppController
                // mapOf keeps insertion order and Map.toString renders the text, e.g.
                // {assetInfo={name=x, successfulAssetCount=3, failedAssetCount=0,
                // totalAssetCount=3}}.
                val message = "AppController appLoaderTask didLoadAsset: " +
                    mapOf(
                        "assetInfo" to mapOf(
                            *arrayOf(
                                "name" to event.a.n,
                                "successfulAssetCount" to event.b,
                                "failedAssetCount" to event.c,
                                "totalAssetCount" to event.d
                            )
                        )
                    )
                val outputHost = holder.h.b as dj.UpdatesOutputHost
                outputHost.i.I(
                    message, LogCode.None, null, event.a.k
                )
            }
            2 -> {
                val session = state as app.ui2.EditorInputMethod
                // startStylusHandwriting exists only from API level 34, so on older devices each
                // emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.E().startStylusHandwriting(session.b as View)
                }
            }
            3 -> {
                val controller = state as Ud.g_2
                controller.F()
            }
            4 -> {
                // Every emitted CursorAnchorInfo goes straight to updateCursorAnchorInfo together
                // with the session's view, and nothing here filters repeated values.
                val info: CursorAnchorInfo = `value` as CursorAnchorInfo
                val session = state as f0.TextInputSession
                val editorView = session.c
                editorView
                    .E()
                    .updateCursorAnchorInfo(editorView.b as View, info)
            }
            5 -> {
                (state as f0.i0_2).J.value = false
            }
            6 -> {
                // Any Number is accepted and narrowed to Float, so Int or Double emissions also
                // work.
                val floatValue: Float = (`value` as Number).toFloat()
                val offset = state as j1.OffsetHolder
                `offset`.c.g(floatValue)
            }
            7 -> {
                val gesture = `value` as ke.Gesture
                val holder = state as ke.GestureHandler
                // The gesture is stored before c runs, and j is cleared first, so c runs once each
                // time j has been set.
                holder.h = gesture
                if (holder.j) {
                    holder.j = false
                    holder.c()
                }
                ke.GestureHandler.a(
                    holder, gesture.a.a, ke.GestureReason.GENERAL
                )
            }
            8 -> {
                // Only J.o_2 values invoke the stored function, and all other values are dropped.
                if (`value` is J.o_2) {
                    val dismissAction = state as Function0<*>
                    dismissAction.invoke()
                }
            }
            9 -> {
                val pagerState = `value`
                val session = state as r0.b0_2

                // J.n or J.d_2 values call g with f() plus one, J.o_2, J.e_2 or J.m values call it
                // with f() minus one, and any other value changes nothing; with f() at 2, g
                // receives 3 or 1.
                if (pagerState !is J.n && pagerState !is J.d_2) {
                    if (pagerState is J.o_2 || pagerState is J.e_2 || pagerState is J.m) {
                        val itemsView = session as r0.j0_2
                        itemsView.g(itemsView.f() - 1)
                    }
                } else {
                    val itemsView = session as r0.j0_2
                    itemsView.g(itemsView.f() + 1)
                }
            }
            10 -> {
                val event = `value` as e.BackEvent
                val sink = state as A.BackProgressListener
                val f: Float = event.c
                // Only field c of the event is used, passed through PredictiveBackEasing.a before
                // reaching f.
                sink.f(n0.PredictiveBackEasing.a(`f`))
            }
            11 -> {
                val event = `value` as e.BackEvent
                val nav = state as n0.BackGestureHolder
                val x: Float = event.a
                val y: Float = event.b
                val touchOffset: Float = event.c
                val swipeEdge: Int = event.d
                // Edge code 0 maps to Left and 1 to Right, and any other code, e.g. 2, maps to
                // None.
                val edge = if (swipeEdge == 0) {
                    n0.SwipeEdge.Left
                } else if (swipeEdge == 1) {
                    n0.SwipeEdge.Right
                } else {
                    n0.SwipeEdge.None
                }
                `nav`.a.value = n0.BackGestureState(`x`, `y`, `touchOffset`, `edge`)
            }
            else -> {
                val emitter = state as u2.z_2
                // e is called with true only while h.b() returns something other than a u2.J_2
                // instance.
                if (emitter.h.b() !is u2.J_2) {
                    u2.z_2.e(emitter, true)
                }
            }
        }
    }
}
