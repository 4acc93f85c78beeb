package dd

/** The app settings Crashlytics fetched (shrunk name). */
class a_2
