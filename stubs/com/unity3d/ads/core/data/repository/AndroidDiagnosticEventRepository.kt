// Stand-in for Unity Ads' diagnostic event repository (the Unity Ads SDK is an ad network's, not
// rebuilt): a keeps the diagnostic events handed to it. Part of the ad networks' stand-ins, see README.
package com.unity3d.ads.core.data.repository

class AndroidDiagnosticEventRepository {
    @JvmField
    val events = ArrayList<Any?>()

    companion object {
        @JvmStatic
        fun a(repository: AndroidDiagnosticEventRepository, events: List<*>): Any? = synchronized(repository.events) {
            repository.events.addAll(events)
        }
    }
}
