package app.firestore.pipeline

/** Base of the pipeline stages that carry their stage name ("limit", "define", "addFields" ...). */
abstract class ReferenceFactory(@JvmField val name: String)
