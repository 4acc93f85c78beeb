package app.subscriptions

import java.util.Date

/** A subscription to the SDK's state: its current context, and removing it. */
interface Subscription {
    fun getContext(): Any?

    fun remove()
}

class PlanInfo(@JvmField val id: String)

/** A subscription's state as handed to its listener. */
data class SubscriptionContext(
    val active: Boolean,
    val trial: Boolean,
    val paused: Boolean,
    val canceled: Boolean,
    val autoRenewing: Boolean,
    val state: String?,
    val attributes: Map<String, Any?>?,
    val metadata: Map<String, Any?>?,
    val plan: PlanInfo?,
    val notice: Map<String, Any?>?,
    val error: Map<String, Any?>?,
    val price: Double?,
    val startDate: Date?,
    val renewalCount: Int?,
    val renewalDate: Date?,
    val expirationDate: Date?,
)
