package animated

/** The backend that draws an animated image's frames (TypedHolder kind 10 reads it): one type, backend.AnimationBackend. */
typealias AnimatedBackend = backend.AnimationBackend
