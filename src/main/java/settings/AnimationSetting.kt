package settings

/** An animation setting. */
class AnimationSetting(@JvmField val value: Any?)
