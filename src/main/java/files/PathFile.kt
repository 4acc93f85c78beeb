package files

import java.io.File
import java.nio.file.Path

/** A file system entry at a file. */
class PathFile(@JvmField val file: File) : ListCollector {
    fun toPath(): Path = file.toPath()
}
