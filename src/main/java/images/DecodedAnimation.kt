package images

/** A decoded animated image's result (its image in payload): the type ExoPlayerAdapter's drawable factory reads. */
typealias DecodedAnimation = app.ui2.StateHolder
