package app.firestore.pipeline

/** Listener a bound pipeline request reports to (shrunk name). */
interface ValueListener
