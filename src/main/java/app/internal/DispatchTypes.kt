package app.internal

/** A value an effect holds, as DispatchingTask reads it. */
typealias ValueHolder = EffectHandler<*>

/** A value that is observed as it changes. */
class ObservedValue(@JvmField var value: Any?)

/**
 * Recomposes a composition with a given change list and slots (Compose's CompositionImpl, internal
 * to Compose, written plainly): its change recorder and the state swapped around a recompose.
 */
abstract class CompositionRunner(@JvmField val changeRecorder: app.changes.ChangeRecorder) {
    @JvmField var activeSlots: app.slots.SlotStore? = null
    @JvmField var savedIndices: Any? = null
    @JvmField var savedScopes: Any? = null

    abstract fun recompose(invalidations: Any?, changes: Any?)
}
