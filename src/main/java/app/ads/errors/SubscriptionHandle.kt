/*
 * Represents a subscription by a type code and an id, and reads or removes its live data through
 * the SDK state. Both getContext and remove first call Sdk.state() and act only when it is a
 * RunningState; otherwise getContext returns null and remove does nothing. getContext turns the
 * session's status snapshot into a SubscriptionContext, while remove takes the id out of the
 * running subscriptions map. The type chosen at construction decides how the id is stored and how
 * toString prints it.
 */
package app.ads.errors

import app.ads.model.Ad
import app.json.JsonConversions
import app.naming.TagFormatter
import app.sdk.RunningState
import app.sdk.Sdk
import app.subscriptions.PlanInfo
import app.subscriptions.Subscription
import app.subscriptions.SubscriptionContext
import app.text.StringFormatter
import org.json.JSONException

class SubscriptionHandle : Subscription {
    val type: Int
    var subscriptionId: String? = null

    /**
     * Leaves subscriptionId null, so remove() will throw if it is called while the SDK is running.
     */
    constructor(type: Int) {
        this.type = type
    }

    constructor(subscriptionId: String?, type: Int, flag: Boolean) {
        this.type = type
        this.subscriptionId = subscriptionId
    }

    /**
     * Always uses type 0, so toString falls back to the default.
     */
    constructor(subscriptionId: String?, ad: Ad) {
        this.type = 0
        this.subscriptionId = subscriptionId
    }

    constructor(subscriptionId: String, type: Int) {
        this.type = type
        // Only type 4 passes the id through TagFormatter.format with a fixed tag; every other type
        // stores the id unchanged.
        when (type) {
            4 -> this.subscriptionId = TagFormatter.format("UnityScar", subscriptionId)
            else -> this.subscriptionId = subscriptionId
        }
    }

    /**
     * A JSONException can escape from the attribute or metadata conversion.
     */
    @Throws(JSONException::class)
    override fun getContext(): Any? {
        val state = Sdk.state()
        val running = if (state is RunningState) state else null
        if (running != null) {
            val snapshot = running.session.status
            val attributes = snapshot.attributes
            // Each optional part of the snapshot becomes null when it is absent. Notice and error
            // each become a one-entry map under the key "message".
            val attributesMap = if (attributes != null) JsonConversions.toMap(attributes) else null
            val metadata = snapshot.metadata
            val metadataMap = if (metadata != null) JsonConversions.toMap(metadata) else null
            val plan = snapshot.plan
            val planInfo = if (plan != null) PlanInfo(plan.id) else null
            val notice = snapshot.notice
            val noticeMap = if (notice != null) mapOf("message" to notice.text) else null
            val error = snapshot.error
            val errorMap = if (error != null) mapOf("message" to error.text) else null
            return SubscriptionContext(
                snapshot.active,
                snapshot.trial,
                snapshot.paused,
                snapshot.canceled,
                snapshot.autoRenewing,
                snapshot.state,
                attributesMap,
                metadataMap,
                planInfo,
                noticeMap,
                errorMap,
                snapshot.price,
                snapshot.startDate,
                snapshot.renewalCount,
                snapshot.renewalDate,
                snapshot.expirationDate
            )
        }
        return null
    }

    override fun remove() {
        val state = Sdk.state()
        val running = if (state is RunningState) state else null
        if (running != null) {
            // Throws NullPointerException when subscriptionId was never set.
            val id = subscriptionId!!
            val subscriptions = running.subscriptions
            if (subscriptions.containsKey(id)) {
                subscriptions.remove(id)
            }
        }
    }

    override fun toString(): String {
        when (type) {
            // For type 1, the id and a closing '>' go to StringFormatter with a builder that
            // already holds '<'. Type 6 prints the bare id, or "null" when it is unset.
            1 -> return StringFormatter.appendAndClose(StringBuilder("<"), this.subscriptionId, '>')
            6 -> return this.subscriptionId.toString()
            else -> return super.toString()
        }
    }
}
