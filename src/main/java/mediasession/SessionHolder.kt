package mediasession

/** A media session's result, the session and a controller, under the names the result callback uses. */
typealias SessionResult = session.PlaybackException
typealias SessionCore = session.SessionImpl
typealias SessionController = session.PlayerCommand

/** Holds the session a result callback delivers to. */
class SessionHolder(@JvmField val session: SessionCore)
