/*
 * Runs one of two coroutine bodies, depending on kind. Kind 0 works out a drag session's start
 * value and then suspends in the session's run until it finishes, passing it an update handler and
 * an end callback. Kind 1 sends a text range to a processor on the processor's context. It maps
 * the returned range through an offset mapping and pushes it into a selection manager as a new
 * value. Each call to invoke makes a fresh copy through create, so every run starts at label 0;
 * label records where invokeSuspend resumes after a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.logs

import composables.NodeCallback
import coroutines.Builders
import coroutines.CompletionSignal
import coroutines.CoroutineScope
import foundation.ProcessTextBlock
import handlers.DragUpdateHandler
import input.OffsetMapping
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import selection.SelectionManager
import selection.TextProcessor
import selection.TextRequest
import text.TextRange
import text.TextRanges

// Two coroutine bodies share this class; kind selects which one runs.
class StateLoadLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * For kind 0, create stores the receiver it is given here, a DragScope. For kind 1, the
     * constructor stores the TextProcessor here and create reads it back from this field.
     */
    @JvmField
    var scope: Any? = null
    /**
     * Set only by the constructors: the drag constructor sets 0 and the text constructor sets 1.
     */
    @JvmField
    val kind: Int
    /**
     * The meaning of first, second and third depends on kind. For kind 0 they are the session,
     * node and target. For kind 1 they are the text, the previous range and the selection manager.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val delay: Long
    /**
     * For kind 0 this holds the completion signal, and for kind 1 the offset mapping. The delay
     * field is likewise passed to computeStart in kind 0 but read as the packed range in kind 1.
     */
    @JvmField
    val fourth: Any?
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Builds a new instance that carries the same captured values, so that one lambda object
        // can be started many times.
        return when (kind) {
            0 -> {
                val z = StateLoadLambda(
                    first as DragSession,
                    second as DragNode,
                    third as DragTarget,
                    delay,
                    fourth as CompletionSignal,
                    completion as Continuation<Any?>
                )
                // Kind 0 keeps the new receiver so that invokeSuspend can read it as its
                // DragScope. Kind 1 ignores value and reuses the stored processor instead.
                z.scope = value
                z as Continuation<Unit>
            }
            else -> StateLoadLambda(
                scope as TextProcessor,
                first as String,
                delay,
                second as TextRange?,
                third as SelectionManager,
                fourth as OffsetMapping,
                completion as Continuation<Any?>
            ) as Continuation<Unit>
        }
    }

    /**
     * Creates a copy and starts it at once with a successful Unit result. The copy begins in state
     * 0 and never shares a label with this instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1 as DragScope, p2 as Continuation<*>) as StateLoadLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as StateLoadLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The drag variant. Its arity is 2, matching the receiver and continuation that invoke
     * receives.
     */
    constructor(
        session: DragSession,
        node: DragNode,
        target: DragTarget,
        l: Long,
        signal: CompletionSignal,
        a: Continuation<Any?>?
    ) : super(2, a) {
        kind = 0
        first = session
        second = node
        third = target
        delay = l
        fourth = signal
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                val target = third as DragTarget
                val node = second as DragNode
                val session = first as DragSession
                val o1: Any = COROUTINE_SUSPENDED
                // State 0 is the first entry. State 1 is the resumption after session.run
                // suspended.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dragScope = scope as DragScope
                        // The start value is set before run starts, so the handlers created next
                        // already see it.
                        session.startValue = DragNode.computeStart(node, target, delay)
                        val signal = fourth as CompletionSignal
                        val onUpdate = DragUpdateHandler(node, session, signal, dragScope)
                        val onEnd = NodeCallback(node, session, target, 4)
                        // The label is set before the call. If run suspends, the later resume then
                        // enters branch 1 instead of repeating the work.
                        label = 1
                        // When run suspends, the marker is returned to the caller, and completion
                        // later re-enters here with label 1.
                        if (session.run(onUpdate, onEnd, this) === o1) {
                            return o1
                        }
                    }
                    // On resume, any failure from run is rethrown here, and success finishes with
                    // Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> {
                val mapping = fourth as OffsetMapping
                val text = first as String
                val manager = third as SelectionManager
                val o1: Any = COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val processor = scope as TextProcessor
                        label = 1
                        // In this variant the delay field holds the packed text range, with the
                        // start in the high 32 bits and the end in the low 32 bits.
                        val range = delay
                        // Empty text or a collapsed range skips processing. The outcome is then
                        // null and nothing below changes.
                        outcome = if (text.length != 0 && !TextRange.isCollapsed(range)) {
                            val request = TextRequest(range, null, processor, text)
                            Builders.withContext(processor.context, ProcessTextBlock(processor, request, null), this)
                        } else {
                            null
                        }
                        // A suspended withContext returns the marker, and the processed range
                        // arrives later through branch 1.
                        if (outcome === o1) {
                            return o1
                        }
                    }
                    // The processed range arrives as the resume result, and a failure in the block
                    // is rethrown here.
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val processed = outcome as TextRange?
                if (processed != null) {
                    // Unpacking example: packed = (3 shl 32) or 7 gives start 3 and end 7 before
                    // mapping.
                    val packed = processed.packedValue
                    // Map both ends of the returned range through the offset mapping.
                    val mapped = TextRanges.create(
                        mapping.mapOffset((packed shr 32).toInt()),
                        mapping.mapOffset((packed and 0xffffffffL).toInt())
                    )
                    // The update is applied only when the mapped range differs from the previous
                    // one and the manager still holds the same text and the same mapping instance.
                    // If the text was edited in the meantime, the range would point into different
                    // content.
                    if (!TextRange.equalsPacked(mapped, second as TextRange?) &&
                        manager.getValue().annotatedString.text == text &&
                        mapping === manager.offsetMapping
                    ) {
                        // The manager is given a new value built from its current annotated string
                        // with the mapped selection. The range is also recorded in lastRange.
                        manager.onValueChange.invoke(SelectionManager.createValue(manager.getValue().annotatedString, mapped))
                        manager.lastRange = TextRange(mapped)
                    }
                }
                Unit
            }
        }
    }

    constructor(
        processor: TextProcessor,
        s1: String,
        l: Long,
        range: TextRange?,
        manager: SelectionManager,
        mapping: OffsetMapping,
        a: Continuation<Any?>?
    ) : super(2, a) {
        kind = 1
        // The processor goes into scope because create reads it from there for kind 1.
        scope = processor
        first = s1
        delay = l
        second = range
        third = manager
        fourth = mapping
    }
}
