package images

/** A decoded animated image: its frames' durations in ms. */
class DecodedAnimation(@JvmField val frameDurations: IntArray)
