package settings

import java.io.File

/** Where a component keeps its files. */
class FileStore(@JvmField val filesDir: File)
