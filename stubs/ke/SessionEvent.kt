// Stand-in for Firebase Sessions' session event: a session of the app started.
package ke

class SessionEvent(@JvmField val sessionId: String, @JvmField val eventType: String = "SESSION_START")
