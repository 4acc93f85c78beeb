package Qd

/** What a delayed queue operation is for (shrunk name). */
enum class e_2 { RETRY_TRANSACTION }
