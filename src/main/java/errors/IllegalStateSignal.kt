package errors

/** An unexpected state, [code] telling which. */
class IllegalStateSignal(@JvmField val code: Int) : IllegalStateException("Unexpected state $code")
