package auth

/** Takes the result of a credential request. */
typealias CredentialCallback = (Any?) -> Unit
