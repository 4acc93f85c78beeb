package authenticators

/** The biometric authenticator masks (strong 0xF, weak 0xFF, device credential 0x8000). */
object AuthenticatorUtils {
    @JvmStatic
    fun isSupportedCombination(authenticators: Int): Boolean =
        when (authenticators) {
            0xF, 0xFF, 0x8000, 0x800F, 0x80FF -> true
            else -> false
        }

    @JvmStatic
    fun isDeviceCredentialAllowed(authenticators: Int): Boolean = authenticators and 0x8000 != 0
}
