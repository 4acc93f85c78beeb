package app.mediautil

/** Gives a value computed on request. */
interface FlowProvider<T> {
    fun get(): Any?
}

/** Media3's log: one object, util.MediaLog. */
typealias MediaLog = util.MediaLog
