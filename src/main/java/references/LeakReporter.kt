package references

/** Told about shared references that were never closed. */
interface LeakReporter {
    fun reportUnclosedReference(reference: SharedHandle, error: Throwable?)

    fun release()
}
