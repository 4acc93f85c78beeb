// Stand-in for InMobi's SDK start listener (com.inmobi.sdk.SdkInitializationListener); the ad SDK
// isn't rebuilt here.
package com.inmobi.sdk

interface SdkInitializationListener {
    fun onInitializationComplete(error: Error?)
}
