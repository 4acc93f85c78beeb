/*
 * Loads an optional renderable in the background for a slot: a failed load is logged as a warning
 * and dropped, while a successful one is added to the slot's pending list and then attached.
 * Cancellation is rethrown, and any other exception is only logged.
 */
package app.ads

import android.content.Context
import java.util.concurrent.CancellationException

/**
 * Assigns the slot first, then returns the load's Result unchanged.
 */
private suspend fun AdRenderable.awaitOptionalRenderable(slot: RenderableSlot, context: Context): Result<*> {
    this.slot = slot
    return load(context)
}

private suspend fun AdRenderable.loadOptionalRenderable(slot: RenderableSlot, context: Context) {
    val auction = slot.auction
    val tag = slot.tag
    val type = javaClass.simpleName
    try {
        load(context).exceptionOrNull()
            ?.let {
                Logger.warn("[$tag] Optional renderable background load failed: type=$type, auctionId=${auction.auctionId}", it)
                return
            }

        // The renderable joins pending before attach runs, so it stays recorded even if attach
        // throws.
        slot.pending.add(this)
        Logger.info("[$tag] Optional renderable loaded in background: type=$type")
        attach(context)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.error("[$tag] Optional renderable background load exception: type=$type, auctionId=${auction.auctionId}", e)
    }
}

/** Loads one optional renderable in the background and attaches it to its slot when it loads. */
class OptionalRenderableLoader(
    private val renderable: AdRenderable,
    private val context: Context,
    private val slot: RenderableSlot,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = renderable.loadOptionalRenderable(slot, context)
}
