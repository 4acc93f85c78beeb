// Stand-in for an AppsFlyer SDK internal class (shrunk name); the attribution SDK isn't rebuilt here.
package com.appsflyer.internal

object AFj1rSDK {
    @JvmStatic
    fun a() {
    }
}
