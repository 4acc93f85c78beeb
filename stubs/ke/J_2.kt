// Stand-in for Firebase Sessions' session event (shrunk name ke.J_2): a session of the app started.
package ke

class J_2(@JvmField val sessionId: String, @JvmField val eventType: String = "SESSION_START")
