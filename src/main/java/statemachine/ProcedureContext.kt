package statemachine

import machine.StateEvent
import updates.UpdateType
import updates.UpdatesStateEvent

/**
 * The updates state machine: each event moves the state and updates the context JS reads
 * (`isChecking`, `isDownloading`, `latestManifest`, `downloadedManifest`, `rollback`, errors …),
 * then [listener] gets the event's type with the new context.
 */
class ProcedureContext(private val listener: (UpdatesStateEvent, Map<String, Any?>) -> Unit) {
    private var state = MetricType.Idle
    private val context = LinkedHashMap<String, Any?>()

    fun getCurrentState(): MetricType = state

    fun processStateEvent(event: StateEvent) {
        state = when (event.type) {
            UpdateType.Check -> MetricType.Checking
            UpdateType.Download -> MetricType.Downloading
            UpdateType.Restart -> MetricType.Restarting
            else -> MetricType.Idle
        }
        context["isChecking"] = state == MetricType.Checking
        context["isDownloading"] = state == MetricType.Downloading
        if (event.type == UpdateType.CheckCompleteUnavailable || event.type == UpdateType.CheckCompleteAvailable) {
            context["isUpdateAvailable"] = event.type == UpdateType.CheckCompleteAvailable
            context.remove("latestManifest")
            context.remove("rollback")
            context.remove("checkError")
        }
        when (event) {
            is CheckCompleteWithUpdateEvent -> {
                context["latestManifest"] = event.manifest.toString()
                context["isUpdateAvailable"] = true
            }
            is CheckCompleteWithRollbackEvent ->
                context["rollback"] = mapOf("commitTime" to event.commitTime.toInstant().toString())
            is CheckErrorEvent -> context["checkError"] = mapOf("message" to event.message)
            is DownloadCompleteWithUpdateEvent -> {
                context["downloadedManifest"] = event.manifest.toString()
                context["isUpdatePending"] = true
            }
            is DownloadErrorEvent -> context["downloadError"] = mapOf("message" to event.message)
        }
        listener(UpdatesStateEvent(event.type), LinkedHashMap(context))
    }

    /** The current procedure ended; no other procedure waits behind it here. */
    fun onComplete() {}
}
