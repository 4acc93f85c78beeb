package animation

/** The springs of one spring animation: all components alike, or per component with a threshold. */
sealed class SpringAnimations(@JvmField val damping: Float, @JvmField val stiffness: Float)

class UniformSpringAnimations(damping: Float, stiffness: Float) : SpringAnimations(damping, stiffness)

class ThresholdSpringAnimations(damping: Float, stiffness: Float, @JvmField val threshold: AnimVector) :
    SpringAnimations(damping, stiffness)
