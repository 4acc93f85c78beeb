package cancel

/** What a cancel runs: its [action], or else the [task] to cancel and then the [fallback]. */
class CancelListener(@JvmField val action: Any?, @JvmField val task: Any?, @JvmField val fallback: Any?)
