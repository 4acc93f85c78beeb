package modules

/** The module whose declarations are resolved (AppUtils.loadBuiltIns names it so). */
typealias ModuleRef = pelvanix.ModuleHost
