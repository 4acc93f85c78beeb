package storage

/** Where lazily computed declarations are kept. */
interface StorageHandle
