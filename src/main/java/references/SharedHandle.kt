package references

/** A closeable shared reference to a value. */
interface SharedHandle {
    fun get(): Any?
}
