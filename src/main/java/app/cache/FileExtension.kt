package app.cache

/** The kinds of file the network cache keeps. */
enum class FileExtension(val suffix: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz"),
}
