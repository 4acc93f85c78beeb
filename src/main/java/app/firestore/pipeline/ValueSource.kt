package app.firestore.pipeline

/** The value side of a parsed comparison or projection (shrunk name). */
interface ValueSource
