package availability

/** A Firebase API (Auth, App Check) that is not in the app: the caller goes on without it. */
class ApiMissingException(message: String) : Exception(message)
