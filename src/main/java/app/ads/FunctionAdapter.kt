/*
 * Exposes either a plain Kotlin function or a report event as a java Function. In the event mode,
 * the incoming ExecutionSignal replaces the signal in the event's execution, and the app and the
 * event are rebuilt through their builders.
 */
package app.ads

import app.report.ExecutionSignal
import app.report.ReportApplicationImpl
import app.report.ReportEvent
import app.report.ReportExecution
import app.text.Strings
import java.util.function.Function

// kind 0 applies the wrapped function; any other kind swaps the signal into the event's execution
class FunctionAdapter(private val source: Any, private val kind: Int) : Function<Any, Any>
{
	override fun apply(t : Any) : Any
	{
		if (kind == 0) return (source as (Any) -> Any)(t)
		else
		{
			val event = source as ReportEvent
			val signal = t as ExecutionSignal
			val eventBuilder = event.toBuilder()
			val app = event.app
			val appBuilder = app.toBuilder()
			// The app must be a ReportApplicationImpl whose execution is a ReportExecution, or
			// these casts throw ClassCastException.
			val execution = (app as ReportApplicationImpl).execution as ReportExecution
			val threads = execution.threads
			val exception = execution.exception
			val exitInfo = execution.exitInfo
			val details = execution.details
			val binaries = execution.binaries
			// A null binaries value throws IllegalStateException whose message names binaries as
			// the missing property.
			if (binaries == null)
			{
				val builder = StringBuilder()
				if (binaries == null)
				{
					builder.append(" binaries")
				}
				throw IllegalStateException(Strings.concat("Missing required properties:", builder))
			}
			// Only the signal changes; the other five fields are carried over into the new
			// ReportExecution.
			appBuilder.execution = ReportExecution(threads, exception, exitInfo, signal, details, binaries)
			eventBuilder.app = appBuilder.build()
			return eventBuilder.build()
		}
	}
}
