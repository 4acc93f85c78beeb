package Bg

import expo.modules.appmetrics.storage.SessionSharedObject
import kotlin.coroutines.Continuation

/** What app metrics records go to: the session [b] they are stored under. */
class MetricsRecordTarget(private val session: SessionSharedObject) {
    fun b(): SessionSharedObject = session

    /** Waits until the session can take records; it is open from its start, so there is nothing to wait for. */
    fun d(continuation: Continuation<Any?>): Any? = Unit
}
