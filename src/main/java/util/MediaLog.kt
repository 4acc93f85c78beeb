package util

/** Media3's log, as the shrunk media code calls it: one object, util.Logger. */
typealias MediaLog = Logger
