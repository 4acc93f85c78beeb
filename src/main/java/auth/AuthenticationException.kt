package auth

/** Biometric authentication could not be done or failed. */
class AuthenticationException(message: String) : Exception(message)
