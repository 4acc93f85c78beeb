package module

import builtins.KotlinBuiltIns

/** A module being deserialized, with the built-ins it sees. */
class ModuleDescriptor(@JvmField val name: String, @JvmField val builtIns: KotlinBuiltIns)
