package app.callbacks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyDisplayInfo
import app.dispatch7.SwitchRunnable
import app.mediautil.NetworkMonitor
import java.util.concurrent.Executor

/** Kind 4: the connectivity-change receiver of a [NetworkMonitor] ([monitor]); each change reads the type again (SwitchRunnable 12). */
class SessionStateHolder(@JvmField val monitor: Any?, @JvmField val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 4) {
            val networkMonitor = monitor as NetworkMonitor
            (networkMonitor.executor as Executor).execute(SwitchRunnable(12, this, context))
        }
    }
}

/** Kind 1: tells a [NetworkMonitor] whether the mobile network is 5G non-standalone (10) or 4G (5). */
class TelephonyCallback(@JvmField val monitor: Any?, @JvmField val kind: Int) :
    android.telephony.TelephonyCallback(), android.telephony.TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        if (kind != 1) return
        val type = telephonyDisplayInfo.overrideNetworkType
        val is5gNsa = type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
            type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED ||
            type == 4
        (monitor as NetworkMonitor).notifyType(if (is5gNsa) 10 else 5)
    }
}
