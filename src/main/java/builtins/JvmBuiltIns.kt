package builtins

import platform.ClassPartsProvider
import platform.DeclarationFilter

/** The built-in types a module sees. */
open class KotlinBuiltIns

/** The JVM's built-ins settings: the extra class parts and the declaration filter in one. */
class JvmBuiltInsSettings : ClassPartsProvider, DeclarationFilter

/** The JVM's built-ins, with their settings. */
class JvmBuiltIns(private val settings: JvmBuiltInsSettings) : KotlinBuiltIns() {
    fun getSettings(): JvmBuiltInsSettings = settings
}
