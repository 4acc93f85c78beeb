package app.ads

/** Something that carries a context value and a context handle, read by [ContextFieldGetter] and [ContextHandleGetter]. */
interface FieldGetter {
    val contextValue: Any?
    val contextHandle: Any?
}
