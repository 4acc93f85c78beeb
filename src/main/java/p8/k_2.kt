package p8

/** The React host the updates procedures restart (shrunk name). */
typealias k_2 = com.facebook.react.runtime.ReactHostImpl
