package bridge

/** A value ModuleHost's members take or give; nothing in the code reads its content. */
class CallOptions
