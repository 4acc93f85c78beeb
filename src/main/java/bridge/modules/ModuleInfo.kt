package bridge.modules

/** Describes a native module. */
interface ModuleInfo
