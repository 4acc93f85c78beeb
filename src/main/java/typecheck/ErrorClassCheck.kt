package typecheck

import descriptors.ClassSymbol

object ErrorClassCheck {
    /** Whether [descriptor] stands for a class that could not be resolved. */
    @JvmStatic
    fun isErrorClass(descriptor: ClassSymbol?): Boolean = descriptor != null && descriptor.isError
}
