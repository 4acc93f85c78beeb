package expo.modules.filesystem

import android.net.Uri

/** A file or directory of the file system API, by its URI. */
abstract class FileSystemPath(@JvmField val uri: Uri)

class FileSystemFile(uri: Uri) : FileSystemPath(uri)

class FileSystemDirectory(uri: Uri) : FileSystemPath(uri)
