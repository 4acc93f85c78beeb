/*
 * Runs one of many tasks chosen by the kind fixed at construction. Most kinds call a static hook;
 * kinds 12, 13 and 19 run the private helpers below. The counter-tuning and timeline-pruning
 * helpers finish by posting runnables stored on TimelineSink to its shared handler, after 2 and 10
 * seconds. Kinds 20 and 21 do nothing, while kind 16 and any unknown kind throw
 * NullPointerException.
 */
package app.dispatch5

import android.os.Build
import android.os.Handler
import android.widget.EditText
import com.appsflyer.internal.AFj1rSDK
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.runtime.ReactHostImpl
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.inmobi.media.A3_2
import com.inmobi.media.B5_2
import com.inmobi.media.Kk_2
import com.inmobi.media.Qk
import com.inmobi.media.Sh_2
import com.inmobi.sdk.InMobiSdk
import input.FocusEditText
import metrics.MetricKey
import platform.DebugFlags
import platform.HostRunnable
import platform.OwnerHost
import release.Releaser
import timeline.TimelineEntry
import timeline.TimelineHandle
import timeline.TimelineRegistry
import timeline.TimelineSink
import java.util.Date
import java.util.LinkedHashMap

// Runnable whose task is picked by [kind]; one instance per call site.
class SwitchRunnable(val kind: Int) : Runnable {

	/**
	 * The target argument is ignored; only kind is kept.
	 */
	constructor(target: Any?, kind: Int) : this(kind)

	override fun run() {
		when (kind) {
			0  -> A3_2.a()
			1  -> B5_2.P()
			2  -> B5_2.L()
			3  -> B5_2.N()
			4  -> B5_2.H()
			5  -> B5_2.F()
			6  -> B5_2.J()
			7  -> Kk_2.b()
			8  -> Qk.d()
			9  -> Sh_2.c()
			// Only touches the receiver class so that it gets initialised.
			10 -> { val unused = AlarmManagerSchedulerBroadcastReceiver.a }
			11 -> InMobiSdk.b()
			12 -> tuneCounters()
			13 -> pruneTimelines()
			// If the weakly held EditText has been collected or was never set, nothing happens. A
			// FocusEditText uses its own restoreFocus instead of requestFocus.
			14 -> { val v = com.bumptech.glide.f_2.f?.get() as EditText?; if (v != null) { if (v is FocusEditText) v.restoreFocus() else v.requestFocus() } }
			15 -> AFj1rSDK.a()
			16 -> throw NullPointerException()
			17 -> com.vungle.ads.p_2.b()
			// Reads ReactHostImpl.x and discards it, then logs the bridgeless-loading-end marker
			// with the integer argument 1.
			18 -> { val unused = ReactHostImpl.x; ReactMarker.logMarker(ReactMarkerConstants.REACT_BRIDGELESS_LOADING_END, 1) }
			19 -> refreshLayoutBounds()
			20, 21 -> {}
			else -> throw NullPointerException()
		}
	}

	private fun doNothing() {}

	// Shrinks or grows the pending metric deltas depending on the hit/miss/error ratios, then reschedules itself.
	private fun tuneCounters() {
		val deltas = TimelineSink.pendingDeltas
		// getAndSet(0) reads and zeroes each counter in a single step, so counts that arrive
		// during this pass fall into the next window.
		val hits = TimelineSink.hits.getAndSet(0).toFloat()
		val misses = TimelineSink.misses.getAndSet(0).toFloat()
		val errors = TimelineSink.errors.getAndSet(0).toFloat()
		val total = hits + misses + errors
		// When there has been no traffic, the deltas are kept for the next round and nothing is
		// adjusted.
		if (total > 0f) {
			val hitRatio = hits / total
			// Example: with 70 hits and 30 misses, the miss ratio is 0.3, which is above 0.25, so
			// each delta is applied negated. With 95 hits, 3 misses and 2 errors, neither limit is
			// crossed, but the hit ratio of 0.95 does not exceed 0.98, so nothing is applied.
			if (!(misses / total > 0.25f) && !(errors / total > 0.1f)) {
				if (hitRatio > 0.98f) {
					for (entry in deltas.entries) {
						TimelineSink.adjust(entry.key as MetricKey, (entry.value as Number).toInt())
					}
				}
			} else {
				for (entry in deltas.entries) {
					TimelineSink.adjust(entry.key as MetricKey, -(entry.value as Number).toInt())
				}
			}
			// Once the total is positive, the deltas are cleared in all three outcomes, so each
			// batch is applied at most once.
			deltas.clear()
		}
		(TimelineSink.handler.value as Handler).postDelayed(TimelineSink.tuneRunnable, 2000L)
	}

	// Releases timelines unused for more than ten seconds, then reschedules itself.
	private fun pruneTimelines() {
		// Entries whose lastUsed is strictly earlier than now minus 10 seconds count as expired.
		val cutoff = Date(System.currentTimeMillis() - 10000L)
		val active = TimelineRegistry.active
		synchronized(active) {
			// Expired entries are gathered first and removed in a second loop, so the active map
			// is not changed while its entries are being iterated.
			val expired = LinkedHashMap<Any?, Any?>()
			for (entry in active.entries) {
				if ((entry.value as TimelineEntry).lastUsed < cutoff) {
					expired[entry.key] = entry.value
				}
			}
			for (entry in expired.entries) {
				val timeline = (entry.value as TimelineEntry).timeline
				val handles = timeline.handles
				for (handle in handles.values) {
					Releaser.release((handle as TimelineHandle).ref)
				}
				handles.clear()
				// After its handles are released and cleared, the timeline's activeIndex is reset
				// to -1.
				timeline.activeIndex = -1
				TimelineRegistry.active.remove(entry.key)
			}
		}
		(TimelineSink.handler.value as Handler).postDelayed(TimelineSink.pruneRunnable, 10000L)
	}

	// Applies the current layout-bounds debug flag to every host and asks them to refresh.
	private fun refreshLayoutBounds() {
		val hosts = OwnerHost.hosts
		synchronized(hosts) {
			// Below API 30, a host gets a kind-2 post only when its flag actually changes. From
			// API 30 on, every host gets a kind-3 post with no comparison.
			if (Build.VERSION.SDK_INT < 30) {
				val items = hosts.content
				val count = hosts.size
				for (i in 0 until count) {
					val host = items[i] as OwnerHost
					// The old flag is read before it is overwritten, so the comparison below can
					// detect a change.
					val showLayoutBounds = host.showLayoutBounds
					val hostClass = OwnerHost.cachedClass
					host.showLayoutBounds = DebugFlags.layoutBoundsEnabled()
					if (showLayoutBounds != host.showLayoutBounds) {
						host.post(HostRunnable(host, 2))
					}
				}
			} else {
				val items = hosts.content
				val count = hosts.size
				for (i in 0 until count) {
					val host = items[i] as OwnerHost
					host.post(HostRunnable(host, 3))
				}
			}
		}
	}
}
