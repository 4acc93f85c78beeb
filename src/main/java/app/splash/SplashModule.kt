package app.splash

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * The splash screen module. Its functions are OptionsHandler kinds 0 (preventAutoHide), 1 (hide
 * unless prevented) and 2 (setOptions), and FlagResetAction; the module host calls them later.
 */
class SplashModule {
    /** Set by preventAutoHide; from then on OptionsHandler kind 1 leaves the splash up. */
    @JvmField
    var hidePrevented: Boolean = false

    @JvmField
    val appContext: Context = Context()

    /**
     * What the module reads from its context: `h`, the main-thread scope setOptions runs in. A job
     * that fails (e.g. refused options) is logged and ends cancelled; the scope goes on.
     */
    class Context {
        @JvmField
        val h: CoroutineScope = CoroutineScope(
            SupervisorJob() + Handler(Looper.getMainLooper()).asCoroutineDispatcher() +
                CoroutineExceptionHandler { _, error -> Log.w("ExpoSplashScreen", error.message ?: error.toString()) }
        )
    }
}
