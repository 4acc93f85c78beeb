package e6

import layouts.SelectableInfo
import selection.CrossState


/**
 * R8 merged two contexts into this class. Kind 2 is Firestore's parse context (c the field-mask
 * accumulator, d the path, b inside an array). The text-selection layout is the other: c the previous
 * selection, d the selectable text's handle offsets (SelectableInfo), b whether the start handle moves.
 */
class o_2(@JvmField val c: Any?, @JvmField val d: Any?, @JvmField val b: Boolean, @JvmField val kind: Int) {
    /** Whether the handles of the selection layout are crossed. */
    fun r(): CrossState {
        val info = d as SelectableInfo
        return when {
            info.b > info.c -> CrossState.CROSSED
            info.b < info.c -> CrossState.NOT_CROSSED
            else -> CrossState.COLLAPSED
        }
    }

    /** Firestore: checks a field name as the parse reaches it. */
    fun E(segment: String) {
        if (segment.isEmpty()) throw o("Document fields must not be empty")
    }

    /** Firestore: records a field transform of [path]. */
    @Suppress("UNCHECKED_CAST")
    fun i(path: Kd.FieldPath, operation: Any) {
        ((c as Bj.ParseAccumulator).d as ArrayList<Any?>).add(Ld.FieldTransform(path, operation))
    }

    /** Firestore: the error for invalid data, naming the field. */
    fun o(reason: String): IllegalArgumentException {
        val field = (d as Kd.FieldPath?)?.takeIf { !it.isEmpty() }?.let { " (found in field ${it.c()})" } ?: ""
        return IllegalArgumentException("Invalid data. $reason$field")
    }

    /** Firestore: whether the data is written (set, merge, update) rather than an argument. */
    fun t(): Boolean = (c as Bj.ParseAccumulator).b in 1..3
}
