package tasks

/** React Native's bolts Task (the React host's pending instance task). */
typealias PendingTask = com.facebook.react.runtime.internal.bolts.Task<*>
