package app.configstore

import android.content.Context

/** A Remote Config cache (defaults, fetched or active values) kept in one file of the app. */
class ConfigCacheClient(@JvmField val storageClient: StorageClient) {
    class StorageClient(@JvmField val context: Context, @JvmField val fileName: String)
}
