package app.tasks2

/** A query's results: the query and what it read. */
class QuerySnapshot(@JvmField val query: Any?, @JvmField val results: Any?)
