package pelvanix

/** The module whose declarations are resolved. */
interface ModuleHost
