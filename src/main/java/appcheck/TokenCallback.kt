package appcheck

/** Receives a token (App Check's or messaging's) once its task finished. */
fun interface TokenCallback {
    fun onToken(token: String)
}
