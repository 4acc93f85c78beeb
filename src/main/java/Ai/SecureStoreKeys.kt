package Ai

import expo.modules.securestore.SecureStoreOptions
import java.security.KeyStore

/** How the secure store names and makes its key store entries. */
interface SecureStoreKeys {
    /** The key store alias for [options], with or without authentication. */
    fun i(options: SecureStoreOptions, requireAuthentication: Boolean): String

    /** The alias prefix for [options]. */
    fun q(options: SecureStoreOptions): String

    /** Makes the key store entry for [options]. */
    fun u(keyStore: KeyStore, options: SecureStoreOptions): KeyStore.Entry
}
