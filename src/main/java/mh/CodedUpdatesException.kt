package mh

/** An updates error that carries its own code, [a] (shrunk name). */
abstract class CodedUpdatesException(message: String?, cause: Throwable?) : Exception(message, cause) {
    abstract fun a(): String
}
