package info

/** An animation's frame and loop information from its backend. */
class AnimationInfo(@JvmField val backend: Any?)
