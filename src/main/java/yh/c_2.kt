package yh

/** A secure store failure (shrunk name). */
class c_2(message: String) : Exception(message)
