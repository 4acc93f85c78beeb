package loading

/** What a loader does after an error: [type] 0 or 1 retries after [retryDelayMs], 2 and 3 don't. */
class Controller(@JvmField val type: Int, @JvmField val retryDelayMs: Long, @JvmField val resetErrorCount: Boolean) {
    fun isRetry(): Boolean = type == 0 || type == 1
}
