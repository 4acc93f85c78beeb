package app.internal

/** A value an effect reads and resets. */
class EffectHandler<T>(@JvmField var value: T) {
    companion object
}
