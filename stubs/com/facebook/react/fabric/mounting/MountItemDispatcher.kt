// Stand-in for React Native Fabric's MountItemDispatcher (React Native's new renderer isn't in this build): it records the batches handed to it.
package com.facebook.react.fabric.mounting

class MountItemDispatcher {
    @JvmField val dispatched = ArrayList<Any?>()

    companion object {
        @JvmStatic
        fun a(items: List<*>, batch: Any?, dispatcher: MountItemDispatcher) {
            dispatcher.dispatched.add(batch)
        }
    }
}
