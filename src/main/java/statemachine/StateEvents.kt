/*
 * Defines the update state machine's events. Each one fixes its UpdateType through the StateEvent
 * constructor and carries what it reports, which ProcedureContext.processStateEvent copies into
 * the context it sends.
 */
package statemachine

import machine.StateEvent
import org.json.JSONObject
import updates.UpdateType
import java.util.Date

// The updates state machine's events, each with what it reports.

class CheckCompleteEvent : StateEvent(UpdateType.CheckCompleteUnavailable)

class CheckCompleteWithUpdateEvent(@JvmField val manifest: JSONObject) : StateEvent(UpdateType.CheckCompleteAvailable)

/**
 * Shares CheckCompleteAvailable with the update event, so a rollback also sets isUpdateAvailable
 * to true and clears the old manifest.
 */
class CheckCompleteWithRollbackEvent(@JvmField val commitTime: Date) : StateEvent(UpdateType.CheckCompleteAvailable)

class CheckErrorEvent(@JvmField val message: String) : StateEvent(UpdateType.CheckError)

class DownloadStartEvent : StateEvent(UpdateType.Download)

class DownloadCompleteEvent : StateEvent(UpdateType.DownloadCompleteUnavailable)

class DownloadCompleteWithUpdateEvent(@JvmField val manifest: JSONObject) : StateEvent(UpdateType.DownloadCompleteWithUpdate)

class DownloadErrorEvent(@JvmField val message: String) : StateEvent(UpdateType.DownloadError)

enum class StartupStep { StartStartup, EndStartup }

/**
 * StartStartup maps to UpdateType.StartStartup and EndStartup to UpdateType.EndStartup.
 */
class StartupEvent(@JvmField val step: StartupStep) :
    StateEvent(if (step == StartupStep.StartStartup) UpdateType.StartStartup else UpdateType.EndStartup)

class CheckStartEvent : StateEvent(UpdateType.Check)
