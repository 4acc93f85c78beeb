package dd

/** The app settings Crashlytics fetched (shrunk name). */
class CrashlyticsSettings
