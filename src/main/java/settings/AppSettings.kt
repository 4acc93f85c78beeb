package settings

/** Crash reporting settings of the app. */
open class AppSettings(@JvmField val expiresAtMillis: Long)
