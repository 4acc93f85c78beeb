package app.futures

/** The result of a cancelled task. */
class CancelledResult(@JvmField val cause: Throwable?)
