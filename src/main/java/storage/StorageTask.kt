package storage

/** React Native Firebase storage's task: an upload or a download that JS follows by its id. */
open class StorageTask
