package Qd

/** What a delayed queue operation is for (shrunk name). */
enum class TimerId { RETRY_TRANSACTION }
