/*
 * Lists the error codes a callable function can fail with and maps HTTP statuses onto them;
 * FunctionsFailure pairs a code with the server's details and uses those details as its cause only
 * when they are a Throwable.
 */
package functions

/** A callable function's error codes, as the server names them. */
enum class ErrorCode {
    OK,
    CANCELLED,
    UNKNOWN,
    INVALID_ARGUMENT,
    DEADLINE_EXCEEDED,
    NOT_FOUND,
    ALREADY_EXISTS,
    PERMISSION_DENIED,
    RESOURCE_EXHAUSTED,
    FAILED_PRECONDITION,
    ABORTED,
    OUT_OF_RANGE,
    UNIMPLEMENTED,
    INTERNAL,
    UNAVAILABLE,
    DATA_LOSS,
    UNAUTHENTICATED;

    companion object {
        /**
         * Statuses not listed fall back to UNKNOWN: 502 gives UNKNOWN, while 503 gives
         * UNAVAILABLE.
         */
        @JvmStatic
        fun fromHttpStatus(status: Int): ErrorCode = when (status) {
            200 -> OK
            400 -> INVALID_ARGUMENT
            401 -> UNAUTHENTICATED
            403 -> PERMISSION_DENIED
            404 -> NOT_FOUND
            409 -> ABORTED
            429 -> RESOURCE_EXHAUSTED
            499 -> CANCELLED
            500 -> INTERNAL
            501 -> UNIMPLEMENTED
            503 -> UNAVAILABLE
            504 -> DEADLINE_EXCEEDED
            else -> UNKNOWN
        }
    }
}

/** A failed call: its code and the server's details. */
class FunctionsFailure(message: String, val code: ErrorCode, val details: Any?) :
    Exception(message, details as? Throwable)
