package app.events

/** Reports the ad SDK's errors. */
interface Reporter
