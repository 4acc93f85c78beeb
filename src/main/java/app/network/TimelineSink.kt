package app.network

/**
 * The transport a [NetworkState] names. Nothing in the tree reads or builds one yet, so it has no
 * members.
 */
class TimelineSink
