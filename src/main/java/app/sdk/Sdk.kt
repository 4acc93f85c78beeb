package app.sdk

import app.subscriptions.Subscription
import org.json.JSONObject
import java.util.Date

/** The subscription SDK's state: not started until [start], then running with its session. */
object Sdk {
    @Volatile
    private var state: Any = NotStarted

    @JvmStatic
    fun state(): Any = state

    @JvmStatic
    fun start(session: Session) {
        state = RunningState(session)
    }

    object NotStarted
}

/** The running SDK: its [session] and the live subscriptions by id. */
class RunningState(@JvmField val session: Session) {
    @JvmField
    val subscriptions = HashMap<String, Subscription>()
}

/** The SDK's session and its current subscription [status]. */
class Session(@JvmField var status: SubscriptionStatus)

/** A subscription's status as the SDK last saw it (unpaid: nothing active). */
class SubscriptionStatus(
    @JvmField val active: Boolean = false,
    @JvmField val trial: Boolean = false,
    @JvmField val paused: Boolean = false,
    @JvmField val canceled: Boolean = false,
    @JvmField val autoRenewing: Boolean = false,
    @JvmField val state: String? = null,
    @JvmField val attributes: JSONObject? = null,
    @JvmField val metadata: JSONObject? = null,
    @JvmField val plan: Plan? = null,
    @JvmField val notice: Message? = null,
    @JvmField val error: Message? = null,
    @JvmField val price: Double? = null,
    @JvmField val startDate: Date? = null,
    @JvmField val renewalCount: Int? = null,
    @JvmField val renewalDate: Date? = null,
    @JvmField val expirationDate: Date? = null,
) {
    class Plan(@JvmField val id: String)

    class Message(@JvmField val text: String)
}
