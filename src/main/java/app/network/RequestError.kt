package app.network

/** Why a network request of the ad SDK failed, as a [app.ads.LoadResult] carries it. Nothing reads it yet. */
class RequestError
