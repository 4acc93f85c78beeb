package app.network

/** Why a network request of the ad SDK failed: its [type] and a readable [errorDescription]. */
class RequestError(val type: Type, val errorDescription: String?) {
    enum class Type { NETWORK_FAILURE, HTTP_ERROR, INVALID_RESPONSE }

    override fun toString(): String = "RequestError(type=$type, errorDescription=$errorDescription)"
}
