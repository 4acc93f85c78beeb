// Stand-in for an AppsFlyer SDK internal event class (shrunk name); the attribution SDK isn't rebuilt here.
package com.appsflyer.internal

class AFd1zSDK
