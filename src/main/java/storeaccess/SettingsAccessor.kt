package storeaccess

import store.StoreSettings

/** Reads a store's settings. */
class SettingsAccessor(@JvmField val settings: StoreSettings)
