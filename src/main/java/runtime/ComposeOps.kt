package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf

/** Compose's State of any value. */
typealias State = androidx.compose.runtime.State<Any?>

/** Composer's companion (what rememberedValue gives while nothing is remembered): one object, app.internal.ComposerCompanion. */
typealias ComposerConstants = app.internal.ComposerCompanion

/** The Compose runtime calls that the shrunk composable bodies make with an explicit composer. */
object ComposeOps {
    fun changedFlags(flags: Int): Int = ChangedFlags.update(flags)

    /** Compose's DisposableEffect(key, effect): runs [effect] once remembered, disposes it when forgotten or the key changes. */
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) {
        val keyChanged = composer.changed(key)
        val remembered = composer.rememberedValue()
        if (keyChanged || remembered === Composer.Empty) {
            composer.updateRememberedValue(EffectHolder(effect))
        }
    }

    fun derived(calculation: () -> Any?): State = derivedStateOf(calculation)

    /** Sets a node property through [setter] when [value] changed (Compose's Updater.set). */
    fun <T, V> set(value: V, setter: T.(V) -> Unit, composer: Composer) {
        Updater<T>(composer).set(value, setter)
    }

    fun <T> applyOnAttach(composer: Composer, block: T.() -> Unit) {
        Updater<T>(composer).reconcile(block)
    }

    private class EffectHolder(private val effect: (Any?) -> Any?) : RememberObserver {
        private var result: DisposableEffectResult? = null

        override fun onRemembered() {
            result = effect(DisposableEffectScope()) as DisposableEffectResult?
        }

        override fun onForgotten() {
            result?.dispose()
            result = null
        }

        override fun onAbandoned() {}
    }
}
