package descriptors.builtins

import descriptors.FunctionDecl

/** The built-in member a function overrides. */
object BuiltinOverrides {
    /** These declarations keep no override links, so none is found. */
    @JvmStatic
    fun findOverriddenBuiltin(function: FunctionDecl): FunctionDecl? = null
}
