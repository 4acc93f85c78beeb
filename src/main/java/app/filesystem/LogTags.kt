package app.filesystem

/** Log tag of the file-system module. */
object LogTags {
    const val TAG = "FileSystemModule"
}
