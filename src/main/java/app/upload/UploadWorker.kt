package app.upload

/** Uploads a transport's events from its store. */
class UploadWorker(@JvmField val eventStore: Any?)
