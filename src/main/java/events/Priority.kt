package events

/** How urgently an event is to be sent. */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
