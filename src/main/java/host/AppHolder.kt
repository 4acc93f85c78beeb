package host

import expo.modules.kotlin.jni.JSIInterop

/** What JSI is installed for: the app context's worklet interop, made on first use. */
class AppHolder(@JvmField val appContext: Context) {
    class Context {
        @JvmField
        val workletInterop: Lazy<JSIInterop> = lazy { JSIInterop() }
    }
}
