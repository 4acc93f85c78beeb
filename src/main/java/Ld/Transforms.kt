package Ld

/** A field mask (shrunk name): its paths [a]. */
class FieldMask(@JvmField val a: Set<*>)

/** A transform of the field at [a] (shrunk name) by [b]. */
class FieldTransform(@JvmField val a: Kd.FieldPath, @JvmField val b: Any?)

/** The server timestamp transform (shrunk name). */
class ServerTimestampOperation private constructor() {
    companion object {
        @JvmField
        val a = ServerTimestampOperation()
    }
}

/** Array union (shrunk name). */
class ArrayUnion(@JvmField val elements: List<*>)

/** Array remove (shrunk name). */
class ArrayRemove(@JvmField val elements: List<*>)

/** Numeric increment (shrunk name). */
class NumericIncrement(@JvmField val operand: ue.Value?)
