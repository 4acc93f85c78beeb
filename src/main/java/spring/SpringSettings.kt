package spring

/** A spring's final position, damping ratio and stiffness. */
class SpringSettings(@JvmField var finalPosition: Float = Float.NaN) {
    @JvmField
    var dampingRatio: Float = 0.5f

    @JvmField
    var stiffness: Float = 1500f

    fun setDampingRatio(ratio: Float): SpringSettings = apply { dampingRatio = ratio }

    fun setStiffness(value: Float): SpringSettings = apply { stiffness = value }
}
