package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Compose's Composer, under the names the shrunk composables use. */
typealias ComposeHost = Composer
typealias ComposeHostImpl = Composer

/** Compose's State. */
typealias ValueState<T> = androidx.compose.runtime.State<T>

object Remembered {
    /** What the composer reads while nothing is remembered (Composer.Empty). */
    @JvmField
    val EMPTY: Any = Composer.Empty
}

object RuntimeToken {
    @JvmField
    val structuralPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** The runtime calls the shrunk composables make with an explicit composer. */
object RuntimeOps {
    /** Compose's rememberUpdatedState: a remembered state holding the latest [value]. */
    @JvmStatic
    fun rememberLatest(value: Any?, composer: Composer): androidx.compose.runtime.State<Any?> {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = mutableStateOf(value)
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = value
        return state
    }

    /** Reading snapshot state needs nothing set up here. */
    @JvmStatic
    fun ensureSnapshot() {}

    @JvmStatic
    fun derived(calculation: () -> Any?, policy: SnapshotMutationPolicy<Any?>): androidx.compose.runtime.State<Any?> =
        derivedStateOf(policy, calculation)

    /** A coroutine scope on the UI thread for the composition's effects. */
    @JvmStatic
    fun createScope(context: CoroutineContext, composer: Composer): CoroutineScope = CoroutineScope(AndroidUiDispatcher.Main + context)
}
