package storage

/** kotlin-reflect's storage manager. */
typealias StorageProvider = kotlin.reflect.jvm.internal.impl.storage.StorageManager
