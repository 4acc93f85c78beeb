package Dg

import kotlinx.serialization.Serializable

/** A crash report written to a file. */
@Serializable
data class CrashReport(
    val source: String?,
    val reportId: Int,
    val timestamp: Long,
    val className: String,
    val description: String,
    val threadName: String,
    val frames: List<String>,
)
