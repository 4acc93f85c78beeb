package updates

/** Kind of an updates state event, one per step of the updates state machine (check, download, restart, startup). */
enum class UpdateType {
    StartStartup,
    EndStartup,
    Check,
    CheckCompleteUnavailable,
    CheckCompleteWithUpdate,
    CheckCompleteWithRollback,
    CheckError,
    Download,
    DownloadComplete,
    DownloadCompleteWithUpdate,
    DownloadError,
    Restart,
}
