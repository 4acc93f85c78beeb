package app.firebase.tasks

/** What a snapshot listener wants: metadata-only changes and waiting for sync; [source] 0 is the default. */
class ListenOptions(@JvmField val source: Int) {
    @JvmField var includeDocumentMetadataChanges = false
    @JvmField var includeQueryMetadataChanges = false
    @JvmField var waitForSyncWhenOnline = false
}
