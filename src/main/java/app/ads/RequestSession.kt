package app.ads

import android.content.Context

/** What an ad view's requests are made with: the sender, the view's context, its callback and its tracker. */
class RequestSession(
    @JvmField val sender: AppRequestSender,
    @JvmField val context: Context,
    @JvmField val callback: EventCallback,
    @JvmField val target: EventTarget,
)
