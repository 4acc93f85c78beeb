package errors

/** A refusal: a pool's invalid size, or the failure an executor threw, wrapped. */
class WrappedException : RuntimeException {
    constructor(size: Int) : super("Invalid size: $size")

    constructor(cause: Exception) : super("An exception was thrown by an Executor", cause)
}
