package app.common

/** React Native Firebase's saved preferences, the same store as app.shared.SettingsStore. */
typealias PreferencesStore = app.shared.SettingsStore
