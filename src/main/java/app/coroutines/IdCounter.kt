package app.coroutines

/** What ModuleHost.execute runs; no member is called. */
class IdCounter
