package app.ads

/**
 * @param reason the reason why the SDK reported the [Ad] expired.
 */
class AdExpired(val reason: ExpiryReason) : AdState() {

    /**
     * Equality and hashCode depend only on reason. Two instances with the same reason are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdExpired) return false

        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun toString(): String {
        return "AdExpired(reason=$reason)"
    }
}
