package moduleerrors

import expo.modules.kotlin.exception.CodedException

/** A module's refusal; [kind] 5: the React context is gone. */
class ModuleError(@JvmField val kind: Int) : CodedException("ERR_REACT_CONTEXT_LOST", "The React context has been lost", null)
