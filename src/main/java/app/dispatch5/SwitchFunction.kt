/*
 * Turns a single argument into a result, using one of many conversions chosen by the integer kind
 * fixed at construction. Each case casts the argument to the type it expects, then either forwards
 * it to a static helper, tests it, or builds a new object. Any kind not listed returns the
 * argument divided by two as a Float.
 */
package app.dispatch5

import com.inmobi.media.J2_2
import com.inmobi.media.Xf
import com.inmobi.media.af
import com.inmobi.media.eh_2
import com.inmobi.media.fh_2
import com.inmobi.media.h6_2
import com.inmobi.media.nk_2
import com.inmobi.media.pi_2
import com.inmobi.media.v7_2
import com.inmobi.media.xi_2
import coroutine.DispatcherElement
import coroutine.JobElement
import json.JsonSettings
import pipeline.Stage
import registry.StateRegistry
import runtime.MutableStateImpl
import runtime.MutationPolicy
import runtime.StateHolder
import selection.SelectionEvent
import snapshot.SnapshotRegistry
import snapshot.SnapshotState
import snapshot.StateSnapshot
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject

// Function1 whose behaviour is picked by [kind]; one instance per call site.
class SwitchFunction(val kind: Int) : Function1<Any?, Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?): Any? {
		// Every cast is unchecked at compile time, so an argument of the wrong type for its kind
		// throws ClassCastException. A null argument also throws, except for kinds 13, 16 and 25.
		when (kind) {
			0  -> return Xf.a(p1 as WeakReference<*>)
			1  -> return af.a(p1 as Map.Entry<*, *>)
			2  -> return eh_2.a(p1 as fh_2)
			3  -> return h6_2.a(p1 as Int)
			4  -> return nk_2.a(p1 as J2_2)
			5  -> return pi_2.a(p1 as xi_2)
			6  -> return pi_2.a(p1 as JSONObject)
			7  -> return pi_2.c(p1 as xi_2)
			8  -> return pi_2.b(p1 as xi_2)
			9  -> return v7_2.a(p1 as pi_2)
			// Kinds 10 and 11 are identical: they change the settings object in place and return
			// Unit rather than a new object.
			10 -> { val h = p1 as JsonSettings; h.lenient = true; h.strict = false; return Unit }
			11 -> { val h = p1 as JsonSettings; h.lenient = true; h.strict = false; return Unit }
			12 -> { val s = p1 as Sequence<*>; return s.iterator() }
			13 -> return p1 == null
			// Rebuilds a mutable state from a saved snapshot state, converting its value with the saver.
			14 -> { val d = SelectionEvent.saver; val c0 = p1 as StateHolder; require(c0 is SnapshotState); val r = c0 as SnapshotState; val t = if (r.value != null) (d.convert as Function1<Any?, Any?>)((r.value)!!) else null; val l = r.policy() as MutationPolicy<Any?>; return MutableStateImpl(t, l) }
			15 -> { val m = p1 as Map<*, *>; return StateRegistry(m) }
			16 -> return p1
			17 -> { val m = p1 as Stage; return m.output() }
			// Kinds 18 to 23 test a single character and return a Boolean. For example, '-'
			// matches kinds 18 and 19, both 't' and 'T' match kind 20, and kind 23 accepts only
			// the ASCII digits '0' to '9'.
			18 -> return (p1 as Char) == '-'
			19 -> return (p1 as Char) == '-'
			20 -> { val c = p1 as Char; return c == 'T' || c == 't' }
			21 -> return (p1 as Char) == ':'
			22 -> return (p1 as Char) == ':'
			23 -> { val c = p1 as Char; return c in '0'..'9' }
			// Notifies every registered observer under the registry lock.
			24 -> { synchronized(SnapshotRegistry.lock) { val n = SnapshotRegistry.observers; var i = 0; while (i < n.size) { (n[i] as Function1<Any?, Any?>)(p1); i++ } }; return Unit }
			// The cast is to a nullable type, so null is accepted; the value is then discarded.
			25 -> { val n = p1 as StateSnapshot?; return Unit }
			// Wraps the text in backticks, so a b becomes `a b`.
			26 -> { val name = p1 as String; return "`$name`" }
			// Kinds 27 and 28 return the element only when it has the named type, and null
			// otherwise.
			27 -> { val e = p1 as CoroutineContext.Element; return if (e is DispatcherElement) e else null }
			28 -> { val e = p1 as CoroutineContext.Element; return if (e is JobElement) e else null }
			else -> return (p1 as Float) / 2f
		}
	}
}
