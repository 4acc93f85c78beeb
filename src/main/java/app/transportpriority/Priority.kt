package app.transportpriority

/** How soon a transport's events are sent: the transport context's own priority. */
typealias Priority = events.Priority
