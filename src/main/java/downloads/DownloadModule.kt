package downloads

/** The module that downloads files and reports their progress. */
typealias DownloadModule = app.filesystem.FileSystemModule
