package bj

/** The updates error codes (shrunk name): the updates log's codes. */
typealias a_2 = updateslog.LogCode
