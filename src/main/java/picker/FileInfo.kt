package picker

/** The display name and size a content resolver reports for a picked URI. */
class FileInfo(val name: String?, val size: Long?)
