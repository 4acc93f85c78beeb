package formatting

/** A date's format style, in java.text.DateFormat's order. */
enum class DateStyle { FULL, LONG, MEDIUM, SHORT }

/** A time's format style, in java.text.DateFormat's order. */
enum class FormatStyle { FULL, LONG, MEDIUM, SHORT }
