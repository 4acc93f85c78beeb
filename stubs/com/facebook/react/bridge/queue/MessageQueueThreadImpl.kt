// Stand-in for React Native's com.facebook.react.bridge.queue.MessageQueueThreadImpl (the looper
// threads React Native runs JS and native modules on). Part of the React Native stand-in, see README.
package com.facebook.react.bridge.queue

import android.os.Looper
import com.facebook.react.common.futures.SimpleSettableFuture

class MessageQueueThreadImpl {
    companion object {
        /** Body of a new message queue thread: gives it a looper, hands the looper out, loops. */
        @JvmStatic
        fun a(looperFuture: SimpleSettableFuture) {
            Looper.prepare()
            looperFuture.set(Looper.myLooper())
            Looper.loop()
        }
    }
}
