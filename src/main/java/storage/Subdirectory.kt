package storage

import java.io.File

/** The directory [name] under [parent], created (with any missing parents) when it doesn't exist yet. */
fun subdirectory(parent: File, name: String): File {
    val dir = File(parent, name)
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir
}
