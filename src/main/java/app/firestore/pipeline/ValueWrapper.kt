package app.firestore.pipeline

/** Base of the pipeline's wrapped values (an array of values, a wrapped request). */
abstract class ValueWrapper
