package manager

/** WorkManager's id of a work spec's generation. */
typealias WorkId = androidx.work.impl.model.WorkGenerationalId
