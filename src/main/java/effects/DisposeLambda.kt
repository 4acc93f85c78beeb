package effects

import androidx.compose.runtime.DisposableEffectResult

/** A DisposableEffect body for [target] (kind picks the use); nothing to undo when it leaves. */
class DisposeLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {}
    }
}
