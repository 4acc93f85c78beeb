// Stand-in for Firebase Sessions' event encoder (shrunk name ke.K_2, its instance b): writes a session
// event as the JSON that is logged and sent.
package ke

import org.json.JSONObject

class K_2 {
    fun C(event: J_2): String = JSONObject().put("event_type", event.eventType).put("session_id", event.sessionId).toString()

    companion object {
        @JvmField
        val b = K_2()
    }
}
