package expo.modules.securestore

/** Options of a secure store call; the decrypting step reads none of them. */
class SecureStoreOptions
