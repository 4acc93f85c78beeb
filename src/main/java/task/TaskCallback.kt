package task

/** Takes a task's result. */
typealias TaskCallback = (Any?) -> Unit
