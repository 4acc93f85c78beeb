package ui

/** A colour's three components as values that can change. */
class ColorValuesImpl(@JvmField val first: FloatValue, @JvmField val second: FloatValue, @JvmField val third: FloatValue) : ColorValues
