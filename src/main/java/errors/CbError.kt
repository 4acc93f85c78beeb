package errors

/** Why a click could not be handled. */
enum class CbError { LOAD_NOT_FINISHED, URI_INVALID, URI_UNRECOGNIZED, INTERNAL }
