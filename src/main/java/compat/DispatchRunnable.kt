/*
 * Packs many unrelated one-shot tasks into a single Runnable: the integer opcode picks a branch in
 * run, and the two untyped arguments are cast inside that branch to the types it needs. The tasks
 * cover activity lifecycle observers, player analytics and listener dispatch, audio routing
 * changes, constraint listeners, reload screen teardown, splash fade-out, token callbacks, DRM
 * session acquisition, foreground info futures, HLS playlist reloads, media session setup and
 * commands, task continuations and worker results. Each branch runs on whatever thread the
 * runnable is run on, and a mismatched opcode and argument pair fails with a ClassCastException.
 */
package compat

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioDeviceInfo
import android.media.AudioRouting
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.ResultReceiver
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle as o_2
import androidx.media3.ui.PlayerView
import workers.ConstraintTrackingWorker
import androidx.work.ListenableWorker.Result.Retry as n

import com.google.common.base.Preconditions as c_2
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.runtime.ReactHostImpl
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture as d0_2
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.messaging.w_2

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsModule

import activity.LifecycleDispatchObserver
import analytics.AnalyticsEvent
import appcheck.TokenCallback
import androidx.media3.exoplayer.audio.AudioCapabilities
import audio.AudioOutput
import binding.LifecycleBinding
import app.bridge2.ObjectAdapter
import app.common.MemoryMetricsManager
import common.PlayerListenerAdapter
import completion.CompletionSource as TaskCompletion
import constraints.ConstraintListener
import drm.SessionReference
import futures.Cancellation
import hls.HlsSourceHandler
import hls.PlaylistRefresher
import hls.PlaylistUrl
import holder.ValueHolder
import legacy.RemoteUser
import legacy.SessionCompatImpl
import locks.SyncLock
import androidx.media3.common.MediaMetadata as DeviceInfo
import androidx.media3.common.Format as MediaItemLoader
import androidx.media3.common.AudioAttributes as PlaybackAudioAttributes
import androidx.media3.common.Tracks as TracksInfo
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import player.PlayerEvent
import player.PlayerHolder
import playlist.MediaPlaylistBundle
import reloadscreen.ReloadScreenController
import reloadscreen.ReloadScreenView
import session.ControllerImpl
import session.ControllerListener
import session.FlowProvider
import session.ListenerState
import session.OmidConfig
import session.PlaybackException
import session.PlayerCommand
import session.ReferenceFactory
import session.SessionImpl
import session.SessionPlayerListener
import app.splash.SplashFadeAction
import tasks.Task as ResultTask
import tasks.TaskContinuation
import androidx.media3.common.text.CueGroup as CueSet
import tokens.TokenResult
import trackers.ConstraintTracker
import updates.UpdateRequest
import updates.UpdateTarget
import util.Logger
import workers.ForegroundRunnable

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/** Runs one of several small tasks, selected by [lifecycleOpcode], on [initiator] and [source]. */
class DispatchRunnable(
    val lifecycleOpcode: Int,
    val initiator: Any,
    val source: Any,
) : Runnable {

    // The controller argument is not used; the task only runs the given action.
    constructor(target: SessionImpl, command: PlayerCommand, context: Runnable) : this(14, target, context)

    /**
     * Opcodes 0 to 28 each have a branch; any other value, negative ones included, falls through
     * to the update branch at the end.
     */
    override fun run() {
        when (lifecycleOpcode) {
            // Main-thread half of the ActivityFunction0 fallback: registers the lifecycle observer
            // for the state holder that was posted here from a background thread.
            0 -> (initiator as ComponentActivity).lifecycle.addObserver(
                LifecycleDispatchObserver(
                    2,
                    source as SessionStateHolder,
                    initiator as ComponentActivity,
                ),
            )
            1 -> {
                val adapter = initiator as PlayerListenerAdapter
                // The empty synchronized block only acquires and releases the lock, so this branch
                // waits until no other thread holds it before sending the event.
                synchronized(source as SyncLock) {}
                val playerHolder = adapter.holder as PlayerHolder
                val analyticsCollector = playerHolder.player.analyticsCollector
                // Sends the fixed event id 1013 with a new AnalyticsEvent, timestamped against the
                // period the player is currently reading.
                analyticsCollector.sendEvent(
                    analyticsCollector.generateEventTime(analyticsCollector.periodQueue.readingPeriod as MediaPeriodId),
                    1013,
                    AnalyticsEvent(3),
                )
            }
            2 -> {
                val adapter = initiator as PlayerListenerAdapter
                val diagnosticsStateHolder = source as PlayerEvent
                val playerHolder = adapter.holder as PlayerHolder
                val readTimeFilter = playerHolder.player.listeners
                // Hands the event to the player's listener collection through the adapter's static
                // dispatch helper.
                PlayerListenerAdapter.dispatch(readTimeFilter, diagnosticsStateHolder)
            }
            3 -> {
                val router = initiator as w_2
                val audioRouting = source as AudioRouting
                // A null routed device skips the post; otherwise the device is handed to opcode 4
                // on the Handler held by the router, so the capability check runs on that
                // handler's thread.
                audioRouting.routedDevice?.let { audioDeviceInfo ->
                    (router.d as Handler).post(
                        DispatchRunnable(
                            4,
                            router,
                            audioDeviceInfo,
                        ),
                    )
                }
            }
            4 -> {
                val router = initiator as w_2
                val audioDeviceInfo = source as AudioDeviceInfo
                // Nothing happens unless the router's e is set; capabilities are recomputed only
                // when the device differs from the one last recorded, so repeated routing
                // callbacks for the same device do nothing.
                if (router.e != null) {
                    val audioOutput = (router.c as ValueHolder).value as AudioOutput
                    val receiver = audioOutput.capabilitiesReceiver
                    if (receiver != null && audioDeviceInfo != receiver.routedDevice) {
                        // The device is recorded before the callback, so a later routing callback
                        // naming the same device is filtered out by the check above.
                        receiver.routedDevice = audioDeviceInfo
                        receiver.onCapabilitiesChanged(
                            AudioCapabilities.getCapabilities(
                                receiver.context as Context,
                                receiver.audioAttributes as PlaybackAudioAttributes,
                                audioDeviceInfo,
                            ),
                        )
                    }
                }
            }
            5 -> {
                val listeners = initiator as List<*>
                val tracker = source as ConstraintTracker
                // Each listener in list order receives the tracker's current state, read again for
                // every call; an empty list does nothing.
                for (listener in listeners) {
                    (listener as ConstraintListener).onConstraintChanged(tracker.currentState)
                }
            }
            6 -> {
                val controller = initiator as ReloadScreenController
                val reloadScreenView = source as ReloadScreenView
                // The view is detached only if its parent is a ViewGroup, while the controller's
                // view reference and marker listener are cleared in either case.
                val parent = reloadScreenView.parent
                if (parent is ViewGroup) {
                    parent.removeView(reloadScreenView)
                }
                controller.view = null
                ReactMarker.removeListener(controller.markerListener)
            }
            7 -> {
                val adapter = initiator as ObjectAdapter
                val fadeAction = source as SplashFadeAction
                (adapter.target as MemoryMetricsManager).getView().bringToFront()
                fadeAction.animateOut(adapter)
            }
            // Opcodes 8 and 9 differ only in where the token comes from: an App Check result's
            // getToken or a TokenResult's token field.
            8 -> (initiator as TokenCallback).onToken((source as AppCheckTokenResult).getToken())
            9 -> (initiator as TokenCallback).onToken((source as TokenResult).token)
            10 -> {
                val reference = initiator as SessionReference
                val mediaItemLoader = source as MediaItemLoader
                val manager = reference.manager
                // A session is acquired only while prepareCount is nonzero and the reference is
                // not released; the playback looper must be set by then, or the non-null assertion
                // throws.
                if (manager.prepareCount != 0 && !reference.released) {
                    val looper = manager.playbackLooper!!
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, mediaItemLoader, false)
                    manager.references.add(reference)
                }
            }
            11 -> {
                val foregroundRunnable = initiator as ForegroundRunnable
                val foregroundFuture = source as futures.SettableResultFuture
                // If the runnable's own future already holds a Cancellation, the foreground future
                // is cancelled with interruption instead of being chained to the worker's
                // asynchronous foreground info.
                if (foregroundRunnable.future.value is Cancellation) {
                    foregroundFuture.cancel(true)
                } else {
                    foregroundFuture.setFuture(foregroundRunnable.worker.getForegroundInfoAsync())
                }
            }
            12 -> {
                val refresher = initiator as PlaylistRefresher
                val playlistUrl = source as PlaylistUrl
                // Looks up the bundle for the playlist URL in the tracker's bundle map and asks it
                // to load again; a bundle must be registered for that URL, or the cast fails.
                val bundle = (refresher.callbacks.target as HlsSourceHandler).playlistTracker.bundles
                    .get(playlistUrl.url) as MediaPlaylistBundle
                bundle.loadPlaylist(true)
            }
            13 -> {
                val controller = initiator as ControllerImpl
                val listener = source as ControllerListener
                // Released controllers are skipped, so this branch never delivers a listener
                // callback to a controller after release.
                if (!controller.released) {
                    listener.handle(controller)
                }
            }
            14 -> {
                // The cast checks that the initiator is a SessionImpl before the action runs on
                // the current thread.
                initiator as SessionImpl
                val action = source as Runnable
                action.run()
            }
            15 -> {
                val session = initiator as SessionImpl
                val future = source as d0_2<Any?>
                // Completes the future with the session state computed on the thread that runs
                // this task.
                future.set(session.getSessionState())
            }
            16 -> {
                val session = initiator as SessionImpl
                val player = source as OmidConfig
                val legacyStub = session.legacyStub
                // The swap runs in a fixed order: store the new player, attach a fresh
                // SessionPlayerListener, notify the legacy callback, activate the platform media
                // session, then rebuild the player info snapshot and publish the available
                // commands.
                session.player = player
                val playerListener = SessionPlayerListener(session, player)
                player.addListener(playerListener)
                session.playerListener = playerListener
                try {
                    // A RemoteException from the legacy callback is only logged and does not stop
                    // the rest of the setup.
                    legacyStub.legacyCallback.onPlayerChanged(0, player)
                } catch (e: RemoteException) {
                    Logger.error("MediaSessionImpl", "Exception in using media1 API", e)
                }
                (legacyStub.sessionCompat.impl as SessionCompatImpl).mediaSession.setActive(true)
                // Builds the snapshot from the new player's current state; values gated by
                // isCommandAvailable fall back to empty metadata, volume 1.0, default audio
                // attributes, empty cues, device volume 0 or empty tracks when that command is not
                // available.
                session.playerInfo = ReferenceFactory(
                    player.getPlayerError(),
                    0,
                    player.createSessionPositionInfo(),
                    player.createPositionInfo(),
                    player.createPositionInfo(),
                    0,
                    player.getPlaybackParameters(),
                    player.getRepeatMode(),
                    player.getShuffleModeEnabled(),
                    player.getVideoSize(),
                    player.getTimeline(),
                        0,
                    if (player.isCommandAvailable(18)) player.getPlaylistMetadata() else DeviceInfo.EMPTY,
                    if (player.isCommandAvailable(22)) player.getVolume() else 1.0f,
                    1.0f,
                    if (player.isCommandAvailable(21)) player.getAudioAttributes() else PlaybackAudioAttributes.DEFAULT,
                        0,
                    if (player.isCommandAvailable(28)) player.getCurrentCues() else CueSet.EMPTY_TIME_ZERO,
                    player.getDeviceInfo(),
                    if (player.isCommandAvailable(23)) player.getDeviceVolume() else 0,
                    player.isDeviceMuted(),
                    player.getPlayWhenReady(),
                        1,
                    player.getPlaybackSuppressionReason(),
                    player.getPlaybackState(),
                    player.isPlaying(),
                    player.isLoading(),
                    player.getMediaMetadata(),
                    player.getSeekBackIncrement(),
                    player.getSeekForwardIncrement(),
                    player.getMaxSeekToPreviousPosition(),
                    if (player.isCommandAvailable(30)) player.getCurrentTracks() else TracksInfo.EMPTY,
                    player.getTrackSelectionParameters(),
                )
                // Called after playerInfo is replaced, so the new snapshot is already in place
                // when the available commands are updated.
                session.onAvailableCommandsChanged(player.getAvailableCommands())
            }
            17 -> {
                val future = initiator as ListenableFuture<*>
                val resultReceiver = source as ResultReceiver
                // Blocks on future.get until the custom command finishes; cancellation yields
                // PlaybackException(1), while failure or interruption yields
                // PlaybackException(-1), and in each of these cases its code and extras are sent
                // to the receiver.
                val sessionResult = try {
                    val playbackException = future.get() as PlaybackException
                    c_2.checkNotNull(playbackException, "SessionResult must not be null")
                    playbackException
                } catch (e: CancellationException) {
                    Logger.warn("MediaSessionLegacyStub", "Custom command cancelled", e)
                    PlaybackException(1)
                } catch (e: ExecutionException) {
                    Logger.warn("MediaSessionLegacyStub", "Custom command failed", e)
                    PlaybackException(-1)
                } catch (e: InterruptedException) {
                    Logger.warn("MediaSessionLegacyStub", "Custom command failed", e)
                    PlaybackException(-1)
                }
                resultReceiver.send(sessionResult.resultCode, sessionResult.extras)
            }
            18 -> {
                val session = initiator as SessionImpl
                val intent = source as Intent
                // When no controller is current, the fallback uses the service class name as
                // package if the intent names no component; its other fields are fixed constants.
                val commandButton = session.getCurrentController()
                // Without a known controller the intent is attributed to its target package.
                val controller = commandButton ?: PlayerCommand(
                    RemoteUser(
                        intent.component?.packageName ?: "androidx.media3.session.MediaSessionService",
                        -1,
                        -1,
                    ),
                    1009000300,
                    8,
                    false,
                    null,
                    Bundle.EMPTY,
                )
                // A false result is only logged at debug level, and the intent is not handled
                // further.
                val commandButtonpdated = session.handleMediaButton(controller, intent)
                if (!commandButtonpdated) {
                    Logger.debug("MSessionService", "Ignored unrecognized media button intent.")
                }
            }
            19 -> {
                val sessionState = initiator as ListenerState
                val binderInfo = source as FlowProvider
                val sessionGuard = sessionState.cache
                // Finds the cache entry keyed by the provider's binder and removes it; an unknown
                // binder leaves the cache unchanged.
                val sessionGuard2 = sessionGuard.lookupKey(binderInfo.asBinder())
                if (sessionGuard2 != null) {
                    sessionGuard.removeEntry(sessionGuard2)
                }
            }
            20 -> (initiator as ListenerState).cache.enqueue(source as PlayerCommand)
            // Kotlin's checkNotNull throws IllegalStateException when the task has no error, so
            // this branch expects a task that has failed.
            21 -> (initiator as ReactHostImpl).h(checkNotNull((source as ResultTask<*>).error))
            22 -> ReactNativeGoogleMobileAdsModule.a(initiator as ReactNativeGoogleMobileAdsModule, source as Promise)
            23 -> ReactNativeGoogleMobileAdsModule.c(initiator as ReactNativeGoogleMobileAdsModule, source as String)
            24 -> {
                val requestFinishedWrapper = initiator as LifecycleBinding
                val lifecycleOwnerObserver = source as o_2
                // A binding disposed before this ran is never attached; otherwise the lifecycle is
                // stored before addObserver, which can deliver catch-up events at once, so the
                // binding already holds its lifecycle when those arrive.
                if (!requestFinishedWrapper.disposed) {
                    requestFinishedWrapper.lifecycle = lifecycleOwnerObserver
                    lifecycleOwnerObserver.addObserver(requestFinishedWrapper)
                }
            }
            25 -> {
                val bundle = initiator as MediaPlaylistBundle
                val uri = source as Uri
                bundle.loadPending = false
                bundle.loadPlaylistImmediately(uri)
            }
            26 -> {
                val callable = initiator as Callable<*>
                val completion = source as TaskCompletion
                // Calls the callable and chains its returned task into the completion: under the
                // task's lock a completed task goes to the continuation now, and otherwise the
                // continuation is queued for later. Doing the check and the add under one lock
                // keeps the task from completing in between. A CancellationException cancels the
                // completion, and any other Exception becomes its error.
                val continuation = TaskContinuation(completion, 0)
                try {
                    val task = callable.call() as ResultTask<*>
                    synchronized(task.lock) {
                        if (task.completed) {
                            continuation.then(task)
                        } else {
                            task.continuations.add(continuation)
                        }
                    }
                } catch (e: CancellationException) {
                    completion.setCancelled()
                } catch (e: Exception) {
                    completion.setError(e)
                }
            }
            27 -> {
                val androidBitmapPlayerPlayerView = initiator as PlayerView
                val bitmap = source as Bitmap
                // Shows the bitmap in the player view's exo_image view; if that view is absent
                // nothing happens.
                androidBitmapPlayerPlayerView.findViewById<android.widget.ImageView>(androidx.media3.ui.R.id.exo_image)?.setImageBitmap(bitmap)
            }
            28 -> {
                val constraintTrackingWorker = initiator as ConstraintTrackingWorker
                val firebaseMessagingForegroundIconFetcherPetalMaker = source as ListenableFuture<*>
                // The flag check and the completion of d happen under one lock, so the choice
                // between a Retry result and chaining d to the given future is atomic for other
                // holders of that lock.
                synchronized(constraintTrackingWorker.b) {
                    if (constraintTrackingWorker.c) {
                        constraintTrackingWorker.d.set(n())
                    } else {
                        constraintTrackingWorker.d.setFuture(firebaseMessagingForegroundIconFetcherPetalMaker)
                    }
                }
            }
            else -> {
                // Default branch: applies the request's current config value to the target.
                val request = initiator as UpdateRequest
                UpdateTarget.apply(source as UpdateTarget, request.config.value)
            }
        }
    }
}
