package app.firestore.pipeline

/** A parsed pipeline list of a given type: orderings or sort keys (shrunk name). */
interface ListenerEvent
