package com.revenuecat.purchases

import android.os.Bundle
import session.SessionBinder
import session.SessionConnector

/** (shrunk name) Records a session's binder and extras on its connector by session id. */
class d_2(
    private val connection: SessionConnector,
    private val binder: SessionBinder?,
    private val sessionId: String?,
    private val args: Bundle?,
) : Runnable {
    override fun run() {
        connection.sessions[sessionId] = binder to args
    }
}
