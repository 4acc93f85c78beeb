package statemachine

/** The updates state machine's states. */
enum class MetricType { Idle, Checking, Downloading, Restarting }
