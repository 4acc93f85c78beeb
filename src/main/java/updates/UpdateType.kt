package updates

/** Kind of an updates state event, one per step of the updates state machine; [type] is its JS name. */
enum class UpdateType(val type: String) {
    StartStartup("startStartup"),
    EndStartup("endStartup"),
    Check("check"),
    CheckCompleteUnavailable("checkCompleteUnavailable"),
    CheckCompleteAvailable("checkCompleteAvailable"),
    CheckError("checkError"),
    Download("download"),
    DownloadProgress("downloadProgress"),
    DownloadCompleteUnavailable("downloadCompleteUnavailable"),
    DownloadCompleteWithUpdate("downloadCompleteWithUpdate"),
    DownloadCompleteWithRollback("downloadCompleteWithRollback"),
    DownloadError("downloadError"),
    Restart("restart"),
}
