package apierrors

/** An error response: its errors, and whether only errors carrying details count. */
class ErrorResponse(val errors: List<ResponseError>, val checkDetails: Boolean)

class ResponseError(val details: Any?)

/** Carries an error response on a failure, as a suppressed exception. */
class ResponseErrorException(val response: ErrorResponse) : RuntimeException("Error response: ${response.errors.size} errors")
