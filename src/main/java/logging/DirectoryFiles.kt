package logging

import java.io.File

/** The updates log (the entries LogHandler appends under a directory), one entry a line. */
class DirectoryFiles(directory: File) {
    private val file = File(directory, "dev.expo.updates.log")

    fun listFiles(): List<String> = if (file.exists()) file.readLines().filter { it.isNotBlank() } else emptyList()

    fun count(): Long = listFiles().size.toLong()
}
