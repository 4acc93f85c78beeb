package drawables

/** Helpers the animation backends share. */
class AnimationUtil
