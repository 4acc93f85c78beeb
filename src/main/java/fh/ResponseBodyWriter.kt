package fh

/** A writer of a response body's bytes (shrunk name). */
class ResponseBodyWriter
