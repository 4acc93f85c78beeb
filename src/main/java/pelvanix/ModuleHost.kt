package pelvanix

import builtins.KotlinBuiltIns
import descriptors.ClassSymbol
import naming.ClassIdentifier

/** The module whose declarations are resolved. */
interface ModuleHost {
    /** The built-in types this module sees. */
    fun builtIns(): KotlinBuiltIns

    /** The class [classId] names in this module or its dependencies, null when none has it. */
    fun findClass(classId: ClassIdentifier): ClassSymbol?
}
