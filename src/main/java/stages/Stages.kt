package stages

import app.model.ResourcePath

/** Options of a pipeline stage. */
class StageOptions(@JvmField val options: Map<String, Any?>) {
    companion object {
        @JvmField
        val DEFAULT = StageOptions(emptyMap())
    }
}

/** A pipeline expression (a field, constant or function as a Firestore value). */
class Expression(@JvmField val value: Any?)

enum class SortDirection { ASCENDING, DESCENDING }

/** A sort key: an expression and its direction. */
class Ordering(expression: Expression?, direction: SortDirection?) {
    @JvmField
    val expression: Expression = requireNotNull(expression)

    @JvmField
    val direction: SortDirection = requireNotNull(direction)
}

/** A stage of a pipeline: its name and options. */
abstract class Stage(@JvmField val name: String, @JvmField val options: StageOptions)

class CollectionSource(@JvmField val path: ResourcePath, @JvmField val serializer: Any?, options: StageOptions) : Stage("collection", options)

class CollectionGroupSource(@JvmField val collectionId: String, options: StageOptions) : Stage("collection_group", options)

class DocumentsSource(@JvmField val paths: Array<ResourcePath>, options: StageOptions) : Stage("documents", options)

class SortStage(@JvmField val orderings: Array<Ordering>, options: StageOptions) : Stage("sort", options)

class LimitStage(@JvmField val limit: Int, options: StageOptions) : Stage("limit", options)

class WhereStage(@JvmField val condition: Expression, options: StageOptions) : Stage("where", options)

/** The options of a collection source. */
class CollectionSourceOptions(@JvmField val stageOptions: StageOptions)
