/*
 * Holds one app startup observation: the start type, the app-creation timestamp, and an optional
 * activity-creation timestamp.
 */
package app.startup.metrics

data class EASObserveAppStartupInfo(
    val startType: StartType,
    val appCreateTimestamp: Long,
    val activityCreateTimestamp: Long?
)
