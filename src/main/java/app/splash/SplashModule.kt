package app.splash

import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.splashscreen.SplashScreenOptions
import moduleapi.ExpoModule

/**
 * The splash screen module JS finds as "ExpoSplashScreen" (listed in ExpoModulesRegistry). Its
 * functions are OptionsHandler kinds 0 (preventAutoHide), 1 (hide unless prevented) and 2
 * (setOptions), and FlagResetAction kinds 0 (JS takes over hiding) and 1 (hide).
 */
class SplashModule : ExpoModule() {
    /** Set by preventAutoHide; from then on OptionsHandler kind 1 leaves the splash up. */
    @JvmField
    var hidePrevented: Boolean = false

    override fun definition() = ModuleDefinition {
        // The options record's descriptor, so the host converts JS maps into it.
        SplashScreenOptionsMeta.descriptor
        Name("ExpoSplashScreen")
        Function("preventAutoHide") { -> OptionsHandler(this@SplashModule, 0).invoke(emptyArray()) as Boolean }
        Function("internalMaybeHide") { -> OptionsHandler(this@SplashModule, 1).invoke(emptyArray()); Unit }
        Function("internalPreventAutoHide") { -> FlagResetAction(0).invoke(emptyArray()); Unit }
        Function("hide") { -> FlagResetAction(1).invoke(emptyArray()); Unit }
        Function("setOptions") { options: SplashScreenOptions ->
            OptionsHandler(this@SplashModule, 2).invoke(arrayOf(options)); Unit
        }
    }
}
