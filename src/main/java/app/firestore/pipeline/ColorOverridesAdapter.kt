package app.firestore.pipeline

/** A parsed pipeline expression built on a value source (comparison, projection; shrunk name). */
interface ColorOverridesAdapter
