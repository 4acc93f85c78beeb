package n0

/** A calendar day of the date picker (shrunk name): its start in UTC milliseconds. */
class CalendarDay(@JvmField val utcTimeMillis: Long)
