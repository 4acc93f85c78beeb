package app.ads.requests

/** The ad SDK's request failure, [app.network.RequestError], as the config callbacks name it. */
typealias RequestError = app.network.RequestError
