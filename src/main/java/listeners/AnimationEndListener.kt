package listeners

/** Told when an animation ends, picked by `kind` over `target`. */
class AnimationEndListener(@JvmField val target: Any?, @JvmField val kind: Int)
