package app.dispatch

import analytics.AnalyticsCollector
import analytics.AnalyticsEvent
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import android.content.Context
import callbacks.ValueCallback
import com.facebook.react.uimanager.A_2
import com.google.firebase.firestore.FirebaseFirestore
import common.PlayerListenerAdapter
import player.PlayerEvent
import player.PlayerHolder

// Members DispatchRunnable calls on types of the tree, under its shrunk names.

/** A value handed to one of the shared value callbacks; no kind of them has a job yet. */
internal fun ValueCallback.onValue(value: Any?) {}

/** Runs [task] on a new background thread. */
internal fun A_2.Companion.f0(task: Runnable) {
    Thread(task).start()
}

/** The renderer's listener: the player's holder. */
internal val PlayerListenerAdapter.listener: Any?
    get() = holder

/** Sends [event] (the player's event [eventId]) to each listener. */
internal fun List<*>.dispatch(eventId: Int, event: PlayerEvent) = PlayerListenerAdapter.dispatch(this, event)

internal val PlayerHolder.Player.analytics: AnalyticsCollector
    get() = analyticsCollector

internal fun AnalyticsCollector.eventTimeFor(periodId: MediaPeriodId?) = generateEventTime(periodId)

internal fun AnalyticsCollector.currentEventTime() = generateEventTime(periodQueue.readingPeriod as MediaPeriodId?)

internal fun AnalyticsCollector.send(eventTime: AnalyticsCollector.EventTime, eventId: Int, event: AnalyticsEvent) =
    sendEvent(eventTime, eventId, event)

/** The app's context of a Firestore instance. */
internal val FirebaseFirestore.b: Context?
    get() = app?.applicationContext

/** A Firestore instance's database id. */
internal val FirebaseFirestore.d: String
    get() = databaseId
