package updateslog

/** What an updates log entry is about. */
enum class LogCode(@JvmField val value: String) {
    None("None"),
    NoUpdatesAvailable("NoUpdatesAvailable"),
    Unknown("Unknown")
}
