/*
 * Packs a numeric kind together with an untyped target and payload so that one Runnable class can
 * carry many different deferred actions, and run() switches on kind and casts both objects to the
 * types that branch expects. Many branches hand the pair straight to a static helper. The others
 * stop or start speech recognition on a SpeechService, update player listeners and analytics,
 * finish a scheduled job, remove a splash view, clear Firestore persistence or drop a datastore
 * listener. Each kind must be built with matching target and payload types, because a mismatch
 * surfaces as a ClassCastException only when run() executes.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.media.AudioRecord
import android.os.Build
import android.os.ParcelFileDescriptor
import android.speech.SpeechRecognizer
import android.view.ViewGroup
import android.window.SplashScreenView
import callbacks.ValueCallback
import com.facebook.react.uimanager.A_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Cj_2
import com.inmobi.media.Uk_2
import com.inmobi.media.V2_2
import com.inmobi.media.ak_2
import com.inmobi.media.m3_2
import com.inmobi.media.nh_2
import com.inmobi.media.oh_2
import com.inmobi.media.pi_2
import com.inmobi.sdk.InMobiSdk
import core.ListenerRegistry
import core.RuntimeInfo
import datastore.DatastoreException
import datastore.DatastoreListener
import events.IndexedEvent
import expo.modules.speechrecognition.SpeechRecognitionOptions
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.PeriodId
import metrics.CounterSnapshot
import metrics.ReuseEvaluation
import payloads.PlayerPayload
import player.ComponentListener
import player.InputDescriptor
import player.PayloadEvent
import player.SimpleEvent
import registry.RegistrationHandle
import speech.RecognitionState
import speech.SpeechService
import speechutil.ServiceResolver
import splash.SplashController
import storage.PersistenceCleaner
import support.LegacySplashView
import support.ListenerHolder
import tasks.IndexedRunnable

/**
 * Nothing is checked at construction, since target and payload are cast only inside run().
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : Runnable {
    override fun run() {
        // Kinds 0 through 28 are matched explicitly, and any other value, negatives included,
        // falls through to the listener-removal branch at the end.
        when (kind) {
            0 -> InMobiBanner.a(target as InMobiBanner, payload as () -> Unit)
            // The registry's current value is read and passed to the callback synchronously, on
            // whatever thread runs this runnable.
            1 -> {
                val registry = target as ListenerRegistry
                (payload as ValueCallback).onValue(registry.currentValue())
            }
            2 -> Cj_2.a(target as com.inmobi.media.Tj_2, payload as android.graphics.Bitmap)
            3 -> com.inmobi.media.D1_2.a(target as android.content.Context, payload as com.inmobi.media.D1_2)
            4 -> com.inmobi.media.Fc_2.a(target as com.inmobi.media.J2_2, payload as com.inmobi.media.Fc_2)
            5 -> com.inmobi.media.N5_2.a(target as Int, payload as android.content.Context)
            6 -> com.inmobi.media.N5_2.b(target as android.view.WindowInsets, payload as android.content.Context)
            7 -> com.inmobi.media.N5_2.a(target as Map<String?, List<String>?>, payload as android.content.Context)
            8 -> Uk_2.a(target as com.inmobi.media.Uk_2, payload as com.inmobi.media.V1_2)
            9 -> Uk_2.a(target as com.inmobi.media.Uk_2, payload as com.inmobi.ads.AdMetaInfo)
            10 -> Uk_2.a(target as com.inmobi.media.Uk_2, payload as com.inmobi.media.xk_2)
            11 -> Uk_2.a(target as com.inmobi.media.Uk_2, payload as com.inmobi.ads.InMobiAdRequestStatus)
            12 -> Uk_2.a(target as com.inmobi.media.Uk_2, payload as String)
            13 -> com.inmobi.media.W1.a(target as com.inmobi.media.W1, payload as android.widget.RelativeLayout)
            14 -> ak_2.a(target as Intent, payload as Context)
            15 -> com.inmobi.media.l1.a(target as com.inmobi.media.l1, payload as com.inmobi.media.pi_2)
            16 -> com.inmobi.media.l1.a(target as com.inmobi.media.l1, payload as com.inmobi.media.xk_2)
            17 -> com.inmobi.media.m3_2.a(target as V2_2, payload as m3_2)
            18 -> oh_2.a(target as kotlin.jvm.functions.Function1<com.inmobi.media.nh_2?, kotlin.Unit>, payload as nh_2)
            19 -> pi_2.d(target as com.inmobi.media.pi_2, payload as String)
            // Ends a recognition session in a fixed order: cancel and destroy the recognizer, stop
            // the recorder, report audioend and then end, switch to the requested state, and
            // release the file descriptor.
            20 -> {
                with(target as SpeechService) {
                    val nextState = payload as RecognitionState
                    // cancel() is guarded so that an exception from it cannot skip destroy() and
                    // the cleanup that follows.
                    try {
                        speechRecognizer?.cancel()
                    } catch (e: Exception) {}
                    speechRecognizer?.destroy()
                    audioRecorder?.stop()
                    // The recorder is copied to a local so that both outputFile checks read one
                    // snapshot before the field is cleared below.
                    val localRecorder = audioRecorder

                    if (localRecorder?.outputFile != null) {
                        val audioFileUri = localRecorder.outputFile?.absolutePath?.let { "file://$it" }
                        sendEvent("audioend", mapOf("uri" to audioFileUri))
                    } else {
                        sendEvent("audioend", mapOf("uri" to null))
                    }
                    audioRecorder = null

                    sendEvent("end", null)

                    // The new state is assigned only after both the audioend and end events have
                    // been sent.
                    state = nextState

                    val stream = pfd
                    // A failure to close the descriptor is only printed, and pfd is set to null
                    // either way so that a later start does not reuse it.
                    if (stream != null) {
                        try {
                            (stream.descriptor as ParcelFileDescriptor).close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    pfd = null
                }
            }
            // Starts a session by first releasing any recognizer, recorder and descriptor left
            // over from an earlier one and clearing the sample rate and channel config. It then
            // marks the state STARTING with timestamp 0 before creating the new recognizer.
            21 -> {
                with(target as SpeechService) {
                    val options = payload as SpeechRecognitionOptions
                    SpeechService.log("Start recognition.")
                    speechRecognizer?.destroy()
                    audioRecorder?.stop()
                    audioRecorder = null
                    val stream = pfd
                    if (stream != null) {
                        try {
                            (stream.descriptor as ParcelFileDescriptor).close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    pfd = null
                    sourceSampleRate = null
                    channelConfig = null

                    state = RecognitionState.STARTING
                    timestamp = 0L

                    try {
                        val intent = createSpeechIntent(options)
                        // On API 33 (TIRAMISU) or later, a request for on-device recognition gets
                        // an on-device recognizer. Otherwise a named service package is resolved
                        // when one is given, and the default recognizer is used when none is.
                        speechRecognizer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && options.requiresOnDeviceRecognition == true) {
                            SpeechRecognizer.createOnDeviceSpeechRecognizer(context)
                        } else if (options.androidRecognitionServicePackage != null) {
                            SpeechRecognizer.createSpeechRecognizer(context, ServiceResolver.resolveService(context, options.androidRecognitionServicePackage))
                        } else {
                            SpeechRecognizer.createSpeechRecognizer(context)
                        }

                        // audioRecorder was set to null above, so this block runs only if a call
                        // made since then has assigned a new recorder.
                        val recorder = audioRecorder
                        if (recorder != null) {
                            val record = AudioRecord(6, recorder.sampleRate, recorder.channelConfig, 2, recorder.bufferSize)
                            recorder.audioRecord = record
                            // Recording starts only when the new AudioRecord reports state 1;
                            // otherwise the record stays stored on the recorder but idle, and
                            // isRecording is left unchanged.
                            if (record.state == 1) {
                                record.startRecording()
                                recorder.isRecording = true
                                A_2.f0(IndexedRunnable(recorder, 16))
                            }
                        }
                        // The service registers itself as the listener, so recognition callbacks
                        // arrive on it.
                        speechRecognizer?.setRecognitionListener(this)
                        speechRecognizer?.startListening(intent)
                        // Audio is written to the descriptor in a coroutine on the IO dispatcher
                        // so that the audiostart event is not held up, and the coroutine runs in a
                        // new scope that nothing here cancels.
                        val localPfd = pfd
                        if (localPfd != null) {
                            CoroutineScope(Dispatchers.IO).launch {
                                writeAudioData(localPfd)
                            }
                        }
                        sendEvent("audiostart", mapOf("uri" to audioRecorder?.outputUri))
                    } catch (e: Exception) {
                        // Any failure while creating or starting the session is reported as an
                        // audio-capture error with code -1. The message falls back to "Unknown
                        // error" when the exception has none, and the service is then stopped.
                        val errorMsg = e.localizedMessage ?: e.message ?: "Unknown error"
                        e.printStackTrace()
                        SpeechService.log("Failed to create Speech Recognizer with error: $errorMsg")
                        sendEvent(
                            "error", mapOf(
                                "error" to "audio-capture",
                                "message" to errorMsg,
                                "code" to -1
                            )
                        )
                        SpeechService.stopAfterError(this)
                    }
                }
            }
            // Reports the job as finished and passes false, so no reschedule is requested.
            22 -> {
                val service = target as JobInfoSchedulerService
                val parameters = payload as JobParameters
                JobInfoSchedulerService.a
                service.jobFinished(parameters, false)
            }
            // Forwards the payload to the player's listeners as event 25, wrapped in a
            // PayloadEvent.
            23 -> {
                val holder = target as ListenerHolder
                val event = payload as PlayerPayload
                val listener = holder.listener as ComponentListener
                RuntimeInfo.VERSION
                listener.player.listeners.dispatch(25, PayloadEvent(event))
            }
            // Sends the counter snapshot as event 1020, stamped with the event time of the reading
            // period, and then clears the player's current input.
            24 -> {
                val holder = target as ListenerHolder
                val counters = payload as CounterSnapshot
                synchronized(counters) {}
                val listener = holder.listener as ComponentListener
                RuntimeInfo.VERSION
                val player = listener.player
                val analytics = player.analytics
                val eventTime = analytics.eventTimeFor(analytics.periodQueue.readingPeriod as PeriodId)
                analytics.send(eventTime, 1020, IndexedEvent(eventTime, counters, 20))
                player.currentInput = null
            }
            // Stores the input on the player before sending event 1017, the opposite order from
            // kind 24, which clears the input after sending.
            25 -> {
                val holder = target as ListenerHolder
                val input = payload as InputDescriptor
                val listener = holder.listener as ComponentListener
                RuntimeInfo.VERSION
                val player = listener.player
                player.currentInput = input
                val analytics = player.analytics
                analytics.send(analytics.currentEventTime(), 1017, SimpleEvent(15))
            }
            26 -> InMobiSdk.b(target as com.inmobi.sdk.SdkInitializationListener, payload as String)
            // On API 31 (S) and later the payload is removed as a platform SplashScreenView.
            // Earlier versions dismiss the controller's legacy splash instead, and the payload is
            // not used.
            27 -> {
                val controller = target as SplashController
                val splashView = payload as ViewGroup
                val version = Build.VERSION.SDK_INT
                if (version >= Build.VERSION_CODES.S) {
                    (splashView as SplashScreenView).remove()
                } else {
                    (controller.splashImpl as LegacySplashView).dismiss()
                }
            }
            // Clears persisted data using three of the instance's fields and completes the task
            // with null on success. A DatastoreException fails the task, while any other exception
            // propagates out of run() and this code leaves the task uncompleted.
            28 -> {
                val firestore = target as FirebaseFirestore
                val completion = payload as TaskCompletionSource<Void?>
                try {
                    PersistenceCleaner.clear(firestore.b, firestore.c, firestore.d)
                    completion.setResult(null)
                } catch (e: DatastoreException) {
                    completion.setException(e)
                }
            }
            else -> {
                // Removes the listener from the registry's HashSet, and removing a listener that
                // is not in the set has no effect.
                val handle = target as RegistrationHandle
                val listener = payload as DatastoreListener
                ((handle.listenerRegistry as ListenerRegistry).listeners as HashSet<Any?>).remove(listener)
            }
        }
    }

    /**
     * Always builds a kind 25 runnable, which stores the input on the player when it runs.
     */
    constructor(holder: ListenerHolder, input: InputDescriptor, evaluation: ReuseEvaluation) : this(25, holder, input)
}
