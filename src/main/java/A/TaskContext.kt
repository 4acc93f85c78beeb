package A

/** The context a submitted task runs in. */
class TaskContext
