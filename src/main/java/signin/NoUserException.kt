package signin

/** No user is signed in, so there is no auth token to send. */
class NoUserException(message: String) : Exception(message)
