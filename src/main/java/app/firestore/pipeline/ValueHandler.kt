package app.firestore.pipeline

/** Handler a bound pipeline module hands values to (shrunk name). */
interface ValueHandler
