package stages

import app.eval.EvalInput
import app.model.ResourcePath
import proto.ProtoValue
import proto.values.AbsentValue
import proto.values.ValueBuilder

/** Options of a pipeline stage. */
class StageOptions(@JvmField val options: Map<String, Any?>) {
    companion object {
        @JvmField
        val DEFAULT = StageOptions(emptyMap())
    }
}

/**
 * A pipeline expression: a constant (a Firestore value), a field (by name) or a function of the
 * evaluator (app.expr.ValueFunction ...). Over a document's fields (an EvalInput) it gives a
 * constant as it is, a field's value (AbsentValue when the field is missing) or the function's result.
 */
class Expression(@JvmField val value: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (value) {
        is ProtoValue -> ValueBuilder.ofValue(value)
        is String -> (input as EvalInput).fields[value]?.let(ValueBuilder::ofValue) ?: AbsentValue.INSTANCE
        else -> (value as (Any?) -> Any?)(input)
    }
}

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
