// Stand-in for Expo modules core's expo.modules.kotlin.exception.UnexpectedException (not on Maven):
// wraps an error that is not a CodedException so JS gets code ERR_UNEXPECTED.
package expo.modules.kotlin.exception

class UnexpectedException(message: String?, cause: Throwable? = null) :
  CodedException("ERR_UNEXPECTED", message, cause) {
  constructor(cause: Throwable) : this(cause.toString(), cause)
}
