package files

/** An entry of the file system (a file or a directory). */
interface ListCollector
