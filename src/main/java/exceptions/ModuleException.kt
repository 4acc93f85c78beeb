package exceptions

import expo.modules.kotlin.exception.CodedException

/** A module's host is gone: kind 5, the React context (the module's Android context) is not available. */
class ModuleException(kind: Int) : CodedException("ERR_CONTEXT_LOST", "The React context is not available", null)
