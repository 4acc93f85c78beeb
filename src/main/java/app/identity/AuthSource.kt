package app.identity

/** Where the signed-in user comes from; told listeners hear of its token changes. */
interface AuthSource {
    fun addListener(listener: Any?)
}
