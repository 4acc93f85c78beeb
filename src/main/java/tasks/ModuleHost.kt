package tasks

/** The store review module as the review tasks name it: the registry's TaskModule. */
typealias ModuleHost = TaskModule
