package mediasession

/** A media session's connector; it can refresh its connection. */
interface SessionConnector {
    fun refresh()
}
