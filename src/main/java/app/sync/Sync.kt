package app.sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

/** A mutex's lock slot: the [owner] handle that holds it, cleared through [handle] before the unlock. */
class CoroutineSlot(private val mutex: Mutex) {
    @Volatile
    @JvmField
    var owner: Any? = null

    fun unlock(lockOwner: Any?) = mutex.unlock(lockOwner)

    companion object {
        @JvmField
        val handle: AtomicReferenceFieldUpdater<CoroutineSlot, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(CoroutineSlot::class.java, Any::class.java, "owner")
    }
}

/** Who waits on a slot. */
interface SlotOwner

/** Releases what it holds. */
fun interface CancelHandle {
    fun release()
}
