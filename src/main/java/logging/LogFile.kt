package logging

/** The updates log file. */
typealias LogFile = java.io.File
