package animbackend

/** The animated-image backend provider: DelegatingWrapper kind 11 (Adapter names it so). */
typealias BackendProvider = app.cache.DelegatingWrapper
