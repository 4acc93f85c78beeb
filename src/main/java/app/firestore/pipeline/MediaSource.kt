package app.firestore.pipeline

/** Where a named pipeline value comes from (shrunk name). */
interface MediaSource
