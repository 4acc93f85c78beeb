package app.firestore.pipeline

/** The type tag of a parsed pipeline ordering or sort-key list (shrunk name). */
interface MetricType
