// Stand-in for React Native's com.facebook.react.runtime.internal.bolts.Continuation (what runs
// after a host Task). Part of the React Native stand-in, see README.
package com.facebook.react.runtime.internal.bolts

fun interface Continuation<TTaskResult, TContinuationResult> {
    fun then(task: Task<TTaskResult>): TContinuationResult
}
