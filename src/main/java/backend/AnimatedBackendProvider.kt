package backend

/** The animated-image backend provider as ExoPlayerAdapter names it: one type, AnimationBackendProvider. */
typealias AnimatedBackendProvider = AnimationBackendProvider
