// Stand-in for Firebase Sessions' event encoder (its instance b): writes a session
// event as the JSON that is logged and sent.
package ke

import org.json.JSONObject

class SessionEventEncoder {
    fun C(event: SessionEvent): String = JSONObject().put("event_type", event.eventType).put("session_id", event.sessionId).toString()

    companion object {
        @JvmField
        val b = SessionEventEncoder()
    }
}
