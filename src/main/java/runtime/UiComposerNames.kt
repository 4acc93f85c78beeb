package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import content.compose

/** Compose's Composer under the names ComposeContentLambda uses. */
typealias UiComposer = Composer
typealias UiComposerImpl = Composer

/** Compose's MutableState / State of any value. */
typealias MutableValueHolder = androidx.compose.runtime.MutableState<Any?>
typealias ValueHolder = androidx.compose.runtime.State<Any?>

object SlotMarkers {
    /** What rememberedValue gives while nothing is remembered (Composer.Empty). */
    @JvmField val empty: Any = Composer.Empty
}

/** Compose's Updater calls on the node being emitted, and CompositionLocalProvider. */
object Updaters {
    fun set(value: Any?, setter: Function2<*, *, *>, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        ComposeOps.set(value, setter as Any?.(Any?) -> Unit, composer)
    }

    /** Runs [block] on the node on every composition (Updater.reconcile). */
    fun apply(composer: Composer, block: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    /** The composable lambda [content] with [values] provided. */
    @Suppress("UNCHECKED_CAST")
    fun provideLocals(values: Array<ProvidedValue<*>>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composer.compose { CompositionLocalProvider(*values) { (content as (Composer, Int) -> Unit)(currentComposer, 0) } }
}
