package logging

/** A log entry's level and its name in entries. */
enum class LogLevel(@JvmField val value: String) {
    Debug("debug"),
    Info("info"),
    Warn("warn"),
    Error("error")
}
