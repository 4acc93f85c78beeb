package localization

import bridge.modules.TimelineSink

/** expo-localization's module: its app context (the calendars are CallbackFunction kind 4). */
class LocalizationModule(@JvmField val appContext: TimelineSink)
