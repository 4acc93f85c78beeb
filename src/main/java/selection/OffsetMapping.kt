package selection

/** A text field's offset mapping between original and transformed text. */
interface OffsetMapping {
    fun mapToTransformed(offset: Long): Long

    fun mapToOriginal(offset: Long): Long

    fun count(): Int
}

/** The offset map of a text transformation. */
class OffsetMap {
    fun originalToTransformed(offset: Long): Long = offset

    fun transformedToOriginal(offset: Long): Long = offset
}

/** The text field's selection state. */
class SelectionState

/** The text field's selection host. */
class SelectionHost
