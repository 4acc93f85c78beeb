package session

/** What a session was made for. */
class SessionInfo

/** A session's token and its info. */
class SessionToken {
    @JvmField
    var token: String? = null
    @JvmField
    var info: SessionInfo? = null
}
