package app.firestore.mutation

/** The field paths a write touches. */
class FieldMask(@JvmField val fields: Set<String>) {
    companion object {
        @JvmField
        val EMPTY = FieldMask(emptySet())
    }
}
