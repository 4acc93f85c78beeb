package observability

/** The app's observability sessions. */
class SessionManager
