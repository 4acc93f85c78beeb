package module

/** The module being deserialized (TypedHolder kind 25 names it so). */
typealias ModuleDescriptor = pelvanix.ModuleHost
