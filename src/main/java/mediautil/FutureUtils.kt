package mediautil

/** Media3's util, which runs a task on a handler's thread (postOrRun). */
typealias FutureUtils = androidx.media3.common.util.Util
