package errors

/** An updates log entry's code (the log's own codes). */
typealias UpdatesErrorCode = updateslog.LogCode
