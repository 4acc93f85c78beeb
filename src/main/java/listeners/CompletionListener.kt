package listeners

/** Told once whether a task succeeded. */
interface CompletionListener {
    fun onSuccess()

    fun onFailure(e: Exception)
}
