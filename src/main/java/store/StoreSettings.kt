package store

/** A store's settings. */
class StoreSettings
