package callback

/** A result the ad SDK waits for. */
interface PendingResult
