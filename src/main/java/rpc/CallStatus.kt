package rpc

/** The status a call ends with: a code, a description and a cause. */
class CallStatus(@JvmField val code: String, @JvmField val description: String?, @JvmField val cause: Throwable?) {
    fun withDescription(description: String?): CallStatus = CallStatus(code, description, cause)

    fun withCause(cause: Throwable?): CallStatus = CallStatus(code, description, cause)

    override fun toString(): String = if (description == null) code else "$code: $description"

    companion object {
        @JvmField
        val internalError: CallStatus = CallStatus("INTERNAL", null, null)

        @JvmField
        val UNAUTHENTICATED: CallStatus = CallStatus("UNAUTHENTICATED", null, null)
    }
}
