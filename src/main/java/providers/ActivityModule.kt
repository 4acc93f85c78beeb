package providers

import com.facebook.react.bridge.ReactApplicationContext

/** Gives access to the current activity through the React context. */
class ActivityModule(@JvmField val reactContext: ReactApplicationContext)
