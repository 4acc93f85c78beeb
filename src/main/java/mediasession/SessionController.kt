package mediasession

/** A media session's controller; it can be set inactive. */
interface SessionController {
    fun setActive(active: Boolean)
}
