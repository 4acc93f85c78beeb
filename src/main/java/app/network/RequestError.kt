package app.network

import app.ads.errors.AdLoadError

/** Why a network request of the ad SDK failed: its [type], a readable [errorDescription] and the load error it means. */
class RequestError(val type: Type, val errorDescription: String?, val loadError: AdLoadError? = null) {
    enum class Type { NETWORK_FAILURE, HTTP_ERROR, INVALID_RESPONSE }

    override fun toString(): String = "RequestError(type=$type, errorDescription=$errorDescription)"
}
