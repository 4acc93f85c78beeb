package futures

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture

/** A future whose value is set, or taken from another future; [value] reads its state. */
class SettableResultFuture : AbstractFuture<Any>() {
    val value: Any?
        get() = when {
            isCancelled -> Cancellation(wasInterrupted())
            isDone -> try { get() } catch (e: Exception) { e }
            else -> null
        }

    public override fun set(value: Any): Boolean = super.set(value)

    public override fun setFuture(future: ListenableFuture<out Any>): Boolean = super.setFuture(future)
}

/** A cancelled future's state. */
class Cancellation(@JvmField val interrupted: Boolean)
