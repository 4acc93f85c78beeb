package updates

/** expo-updates' configuration. */
class UpdatesConfig
