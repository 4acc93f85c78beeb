package app.transportpriority

/** How soon a transport's events are sent. */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
