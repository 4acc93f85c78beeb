package j1

/** The key of an infinite-animation policy in a coroutine context (shrunk name). */
object InfiniteAnimationPolicyKey {
    @JvmField
    val b: kotlin.coroutines.CoroutineContext.Key<*> = androidx.compose.ui.platform.InfiniteAnimationPolicy.Key
}
