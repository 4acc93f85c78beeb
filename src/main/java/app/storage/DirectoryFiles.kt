package app.storage

/** A log file of one entry a line. */
class DirectoryFiles(@JvmField val filePath: String) {
    fun readEntries(): List<String> = java.io.File(filePath).let { if (it.exists()) it.readLines() else emptyList() }
}
