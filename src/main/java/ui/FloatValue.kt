package ui

/** A float that can change. */
class FloatValue(@JvmField var value: Float) {
    fun floatValue(): Float = value
}
