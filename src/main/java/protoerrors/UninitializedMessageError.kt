package protoerrors

/** A message missing required fields. */
class UninitializedMessageError : RuntimeException("Message was missing required fields.")
