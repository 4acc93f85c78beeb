package Zf

/** A notification's data (shrunk name). */
class NotificationData(@JvmField val data: Map<String, Any?>)
