package app.tasks2

/** Where a get reads from: the server if it can, the server only, or the local cache. */
enum class Source { DEFAULT, SERVER, CACHE }
