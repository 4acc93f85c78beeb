package listener

/** Told whether on-device recognition supports the requested language. */
fun interface ResultListener {
    fun onResult(supported: Boolean)
}
