package exceptions

/** An error that carries an error code (Expo's coded throwable). */
interface CodeCarryingException {
    fun code(): String?
}
