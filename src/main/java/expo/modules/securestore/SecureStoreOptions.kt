package expo.modules.securestore

/** Options of a secure store call: the key store alias prefix names the [keychainService]. */
class SecureStoreOptions(@JvmField val keychainService: String = "key_v1")
