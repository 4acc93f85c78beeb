package app.firestore.pipeline

/** A pipeline value bound to a request or module together with its listener or handler (shrunk name). */
interface BoundValue
