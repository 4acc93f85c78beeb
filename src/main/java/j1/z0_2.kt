package j1

/** The key of an infinite-animation policy in a coroutine context (shrunk name). */
object z0_2 {
    @JvmField
    val b: kotlin.coroutines.CoroutineContext.Key<*> = androidx.compose.ui.platform.InfiniteAnimationPolicy.Key
}
