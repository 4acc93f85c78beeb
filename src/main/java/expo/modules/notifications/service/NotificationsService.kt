package expo.modules.notifications.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Expo notifications' receiver; no notifications job is in the program, so only the end of its async work is here. */
abstract class NotificationsService : BroadcastReceiver() {
    companion object {
        /** The receiver's async work on [intent]: here it only finishes the broadcast. */
        @JvmStatic
        fun a(intent: Intent, pendingResult: BroadcastReceiver.PendingResult, service: NotificationsService, context: Context) {
            pendingResult.finish()
        }
    }
}
