package events

import telemetry.ErrorCode

/** An error reported to the app: its [code] and [exception]. */
class ErrorEvent(val code: ErrorCode, val exception: Exception)
