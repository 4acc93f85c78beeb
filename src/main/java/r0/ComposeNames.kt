/*
 * Gives plain static entry points to Compose runtime calls: H and v pass straight through, while a
 * and f run their composable bodies through composer.compose with the given composer.
 */
package r0

import androidx.compose.runtime.Composer
import content.compose

/** Compose runtime statics of the shrunk files: H is updateChangedFlags. */
object h_2 {
    /**
     * A pure pass-through that needs no composer, unlike a and f.
     */
    @JvmStatic
    fun H(flags: Int): Int = runtime.ChangedFlags.update(flags)

    /** mutableStateOf. */
    @JvmStatic
    fun <T> v(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    fun a(value: androidx.compose.runtime.ProvidedValue<*>, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) =
        composer.compose { androidx.compose.runtime.CompositionLocalProvider(value) { content.invoke(androidx.compose.runtime.currentComposer, 0) } }

    /** LaunchedEffect(key1, key2, block). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun f(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) =
        composer.compose { androidx.compose.runtime.LaunchedEffect(key1, key2, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
}
