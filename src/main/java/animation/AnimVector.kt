package animation

/** An animated value as a vector of floats. */
class AnimVector(@JvmField val values: FloatArray)
