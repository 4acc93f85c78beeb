package app.settings

/** Remote Config's fetch settings (seconds): how long a fetch may take and how often one may run. */
class FetchSettings(@JvmField val kind: Int) {
    @JvmField var fetchTimeoutInSeconds = 60L
    @JvmField var minimumFetchIntervalInSeconds = 43200L

    constructor(builder: FetchSettings) : this(builder.kind) {
        fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds
    }

    fun setMinimumFetchIntervalInSeconds(seconds: Long) {
        require(seconds >= 0L) { "Minimum interval between fetches has to be a non-negative number. $seconds is an invalid argument" }
        minimumFetchIntervalInSeconds = seconds
    }
}
