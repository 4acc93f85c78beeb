package info

/** An animation's frame and loop information from its backend: TypedHolder kind 10, which reads the backend's counts. */
typealias AnimationInfo = app.cache.TypedHolder
