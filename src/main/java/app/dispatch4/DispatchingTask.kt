/*
 * Bundles three untyped arguments with an integer kind into one callable, so a single class can
 * stand in for many different zero-argument lambdas. The kind is fixed at construction, and invoke
 * casts first, second and third to the types its branch expects before running that branch. A
 * branch may return Unit, a newly built object, a Boolean or whatever a called helper returns. The
 * instance keeps no state beyond its constructor values, so each run reads whatever the captured
 * objects hold at that moment.
 */
package app.dispatch4

import app.changes.ChangeBatch
import app.changes.FrameCollector
import app.collection.ObjectVector
import app.compose.lambda.ActorScope
import app.compose.lambda.CoroutineBuilders
import app.coords.ChildCoordinates
import app.database.DatabaseInitializer
import app.dbcallbacks.OpenCallback
import app.dbconfig.DatabaseConfig
import app.dbconfig.JournalMode
import app.diagnostics.CrashRecordProcessor
import app.dispatch5.EntryFilter
import app.errors.Failures
import app.frames.SourceFrame
import app.frames.StackTraceResult
import app.geometry.Bounds
import app.internal.CompositionRunner
import app.internal.EffectHandler
import app.internal.ObservedValue
import app.internal.ValueHolder
import app.keys.KeyIndexMap
import app.layout.IndexedContentProvider
import app.listing.ItemContent
import app.listing.ItemScope
import app.listing.ListItemProvider
import app.listing.ListState
import app.logs.Placement
import app.logs.RevealNode
import app.logs.RevealRequest
import app.logs.RevealTarget
import app.logs.ScrollAnimation
import app.media.MotionSpec
import app.mounting.ViewMountBatch
import app.platform.AndroidOwner
import app.scroll.RevealResponderNode
import app.slots.SlotAnchor
import app.slots.SlotReader
import app.slots.SlotStore
import app.sqldriver.ConnectionFactory
import app.sqlite.ConnectionSource
import app.sqlutil.SqlExec
import app.storage.DirectoryFiles
import app.trace.SourceFrames
import app.ui.support.SheetActionLambda as ActionSuspendLambda
import app.ui.props.ScopedTaskCoroutine
import app.ui.support.AnchorInfo
import app.ui.support.AnchorMeasures
import app.ui.support.DownloadRequest
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TimePickerState
import app.units.PackedSize
import app.units.PixelDensity
import app.units.ValueChecks
import com.facebook.react.fabric.mounting.MountItemDispatcher
import com.inmobi.media.M0_2
import com.inmobi.media.Ng_2
import com.inmobi.media.Wl_2
import expo.modules.ui.DatePickerResult
import java.io.File
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Calendar
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.SharedInt
import org.xmlpull.v1.XmlPullParser

/**
 * Each instance acts as a closure: kind chooses the branch of invoke, and first, second and third
 * are its captured values, whose expected types depend on kind.
 */
class DispatchingTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any? {

    // The fourth argument is accepted but not stored.
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : this(first, second, third, kind)

    /**
     * Any kind outside 0 to 16 falls through to the last branch, which builds a composition stack
     * trace. A wrong argument type fails with a ClassCastException at the cast, not at
     * construction.
     */
    override fun invoke(): Any? = when (kind) {
        // Runs the scheduled work first and only then adjusts the shared pending counter, so the
        // counter still holds its old value while the work runs.
        0 -> {
            (first as ScheduledWork).perform()

            val processor = second as CrashRecordProcessor
            val ref = third as SharedInt
            val counter: AtomicInteger = processor.counter as PendingCounter
            val tag = ref.a
            // Bits 27..30 hold a tag; decrement only while the tag still matches.
            while (true) {
                val v = counter.get()
                // The loop retries until no other thread changed the value in between. Example:
                // with tag 2 and v = (2 shl 27) + 5, next becomes (2 shl 27) + 4; with any other
                // tag, next equals v and the compareAndSet only confirms it.
                val next = if (((v ushr 27) and 0xF) != tag) v else v - 1
                if (counter.compareAndSet(v, next)) break
            }

            Unit
        }

        // Kinds 1, 2, 3 and 10 only cast their arguments and pass them to a static helper,
        // returning its result.
        1 -> Wl_2.a(first as XmlPullParser, second as Wl_2, third as ArrayList<*>)

        2 -> Wl_2.a(first as XmlPullParser, second as Wl_2, third as SharedInt)

        3 -> {
            com.inmobi.media.e_2.a(
                first as () -> Any?,
                second as M0_2,
                third as Ng_2
            )
        }

        // Resumes queued reveal requests from the newest end while their rectangles are already
        // visible, then recomputes the scroll offset.
        4 -> {
            val node = first as RevealNode
            val target = second as RevealTarget
            val animation = third as ScrollAnimation

            val queue = node.requests
            while (true) {
                val pending = queue.items as ObjectVector
                var size = pending.size
                if (size == 0) {
                    break
                }
                if (size == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                // Only the last element is examined, so requests are handled newest first. A
                // provider returning null counts as satisfied and is resumed as well.
                size--
                val rect = (pending.content[size] as RevealRequest).rectProvider.invoke() as Bounds?
                // Stop at the first request whose rectangle is not yet visible.
                if (if (rect == null) false else !RevealNode.isVisible(node, rect, 0L, 0L, 3)) {
                    break
                }
                // The resumed request is removed before the next pass, so the loop ends when the
                // vector is empty or a request still needs scrolling.
                val remaining = queue.items as ObjectVector
                (remaining.removeAt(remaining.size - 1) as RevealRequest).continuation.resumeWith(Result.success(Unit))
            }

            // Focus tracking is switched off once the focused rectangle is visible; a null focused
            // rectangle leaves it on.
            if (node.trackingFocus) {
                val focused = node.focusedRect.invoke() as Bounds?
                if (focused != null && RevealNode.isVisible(node, focused, 0L, 0L, 3)) {
                    node.trackingFocus = false
                }
            }

            // The delta is computed after the queue is trimmed, so it reflects only requests still
            // waiting.
            target.offset = RevealNode.computeScrollDelta(node, animation, 0L)
            Unit
        }

        // Merges a picked time into a date. A null date falls back to the current time, then hour
        // and minute are overwritten while seconds and milliseconds keep the base value.
        5 -> {
            val l = first as Long?
            val selection = second as TimePickerState
            @Suppress("UNCHECKED_CAST") val function = third as (DatePickerResult) -> Unit
            Calendar.getInstance().apply {
                // Example: a base of 10:15:42 with 8:30 picked gives 8:30:42 on the same day, in
                // the default time zone.
                if (l != null) {
                    timeInMillis = l
                }
                set(Calendar.HOUR_OF_DAY, selection.hour())
                set(Calendar.MINUTE, selection.minute())
            }
                .let { DatePickerResult(it.time.time) }
                .let { function(it) }

            Unit
        }

        // Builds the item provider from the latest content value and a key map covering only the
        // nearest range the list position currently publishes.
        6 -> {
            val valueState = first as ObservedValue
            val listState = second as ListState
            val scope = third as ItemScope
            val content = valueState.value as ItemContent
            val keyMap = KeyIndexMap(listState.position.nearestRange.value as IntRange, content)

            ListItemProvider(listState, content, scope, keyMap)
        }

        // Reads both state holders and calls the count function at invocation time, so the
        // provider snapshots the current content, key function and item count. The count must be a
        // Number or the cast fails.
        7 -> {
            val contentState: ValueHolder = first as EffectHandler<*>
            val keyState: ValueHolder = second as EffectHandler<*>
            val function = third as () -> Any?

            @Suppress("UNCHECKED_CAST")
            IndexedContentProvider(
                contentState.value as Function4<Any?, Any?, Any?, Any?, Any?>,
                keyState.value as Function1<Any?, Any?>,
                (function() as Number).toInt()
            )
        }

        // Returns the child rectangle shifted by the negated scroll offset the reveal node would
        // apply, or null when no rectangle is resolved.
        8 -> {
            val responder = first as RevealResponderNode

            val rect = RevealResponderNode.resolveRect(responder, second as AndroidOwner, third as ChildCoordinates)

            if (rect != null) {
                val node = responder.revealNode
                // Only a resolved rectangle reaches this placement check, which compares against
                // UNPLACED by equality.
                if (ValueChecks.areEqual(node.placement, Placement.UNPLACED)) {
                    Failures.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                }

                // Flipping the sign bit of both packed floats negates the offset.
                rect.translate(node.computeScrollOffset(rect, node.viewportSize(), 0L) xor (Long.MIN_VALUE or 0x80000000L))
            } else {
                null
            }
        }

        // Rewrites the file in place with only the entries the filter accepts, joined by newlines
        // with no trailing newline. If nothing passes, the file ends up empty.
        9 -> {
            val store: DirectoryFiles = first as DirectoryFiles
            val filter: EntryFilter = second as EntryFilter
            @Suppress("UNCHECKED_CAST") val function = third as (Exception?) -> Unit

            // Any Throwable from reading, filtering or writing is wrapped in an Exception and
            // passed to the callback. The outcome reaches the caller only through this callback,
            // where null means success.
            try {
                store.readEntries()
                    .filter { filter.invoke(it) as Boolean }
                    .let {
                        File(store.filePath).writeText(
                            it.joinToString("\n"),
                            Charset.defaultCharset()
                        )
                    }
                function(null)
            } catch (e: Throwable) {
                function(Exception(e))
            }
            Unit
        }

        10 -> MountItemDispatcher.a(
            first as List<*>,
            second as ViewMountBatch,
            third as MountItemDispatcher
        )

        // Asks the sheet whether expanding is allowed and launches the action only then. The
        // branch returns true whether or not anything was launched.
        11 -> {
            val sheet = first as SheetState
            val scope = second as ActorScope
            val callback = third as SheetState
            if (sheet.confirmChange.invoke(SheetValue.Expanded) as Boolean) {
                CoroutineBuilders.launch(scope, null, null, ActionSuspendLambda(callback, null, 11), 3)
            }
            true
        }

        // Only stores the open and close motion specs on the sheet; nothing is animated here.
        12 -> {
            val sheet = first as SheetState
            val openSpec = second as MotionSpec
            val closeSpec = third as MotionSpec

            sheet.openSpec = openSpec
            sheet.closeSpec = closeSpec
            Unit
        }

        // Converts the anchor's packed size to pixels and tests the packed result against the
        // bounds currently held in state.
        13 -> {
            val anchor = first as AnchorInfo
            val density = second as PixelDensity
            val boundsState: ValueHolder = third as EffectHandler<*>

            val size = AnchorMeasures.sizeOf(anchor)
            val width = density.toPx(PackedSize.width(size))
            // Masking the height to 32 bits keeps its sign bit from spreading into the width half.
            // Example: where toPx doubles values, a 10 by 20 size gives 20f and 40f, whose raw
            // bits fill the high and low halves.
            val height = density.toPx(PackedSize.height(size))

            // Packs both floats into one long, width in the high half.
            val offset = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
            (boundsState.value as Bounds).contains(offset)
        }

        // Launches the download task only while the request is pending, then clears the state
        // flag. A request that is not pending leaves both untouched.
        14 -> {
            val recordModal = first as DownloadRequest
            val actor = second as ActorScope
            val state = third as EffectHandler<Any?>

            if (recordModal.isPending()) {
                CoroutineBuilders.launch(actor, null, null, ScopedTaskCoroutine(recordModal, null, 1), 3)
                state.value = false
            }
            Unit
        }

        // Recomposes into a different slot store with a different change batch. Afterwards it
        // restores the recorder's change target, the active slots and the saved indices and
        // scopes, even when recomposition throws.
        15 -> {
            val runner = first as CompositionRunner
            val applier = second as ChangeBatch
            val recomposer = third as SlotStore

            val compositionContext = runner.changeRecorder
            val savedApplier = compositionContext.changes
            compositionContext.changes = applier

            val previousSlots = runner.activeSlots
            val previousIndices = runner.savedIndices
            val previousScopes = runner.savedScopes
            // Clearing the saved indices and scopes keeps the nested recomposition from seeing the
            // outer pass's values.
            runner.savedIndices = null
            runner.savedScopes = null
            try {
                runner.activeSlots = recomposer
                val isComposing = compositionContext.active
                try {
                    // The active flag stays false during the nested recompose. The inner finally
                    // restores it before the outer finally restores everything else.
                    compositionContext.active = false

                    runner.recompose(null, null)
                } finally {
                    compositionContext.active = isComposing
                }
            } finally {
                runner.activeSlots = previousSlots
                runner.savedIndices = previousIndices
                runner.savedScopes = previousScopes
                compositionContext.changes = savedApplier
            }
            Unit
        }

        // Opens a connection named by the string and either runs first-time configuration or
        // applies per-connection setup, returning the connection in both cases.
        16 -> {
            val initializer = first as DatabaseInitializer
            val source = second as ConnectionSource

            val s = third as String

            // Guards against reentry: the flag is true only while configure runs, so a call made
            // from inside configuration fails here before opening another connection.
            if (initializer.initializing) {
                throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
            }

            val connection = (source.factory as ConnectionFactory).open(s)

            if (!initializer.configured) {
                try {
                    initializer.initializing = true
                    DatabaseInitializer.configure(initializer, connection)
                } finally {
                    initializer.initializing = false
                }
            } else {
                val journalMode = (initializer.config as DatabaseConfig).journalMode
                // Write-ahead logging pairs with synchronous NORMAL; every other journal mode gets
                // FULL.
                if (journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                    SqlExec.execute(connection, "PRAGMA synchronous = NORMAL")
                } else {
                    SqlExec.execute(connection, "PRAGMA synchronous = FULL")
                }
                DatabaseInitializer.finishOpen(connection)
                (initializer.callback as OpenCallback).onOpen(connection)
            }

            connection
        }

        else -> {
            // Collects source frames from the slot reader, optionally starting at an anchor, then
            // appends the collector's frames and a snapshot of its state.
            val anchor = first as SlotAnchor?
            val reader = second as SlotReader
            val collector = third as FrameCollector

            if (anchor != null) {
                // Moves the reader by the distance from its current group to the anchor. Example:
                // anchor index 12 with current group 5 moves it by 7.
                reader.reposition(reader.anchorIndex(anchor) - reader.currentGroup)
            }

            val list = SourceFrames.collect(reader, null, reader.currentGroup, null)

            // The last reader frame's group offset decides where the collector's frames start;
            // with no reader frames it is null.
            val finalCandidate = list.lastOrNull() as SourceFrame?

            val finalOffset = finalCandidate?.groupOffset

            var frames = collector.framesFrom(finalOffset)

            // The first collector frame is rebuilt to carry the reader's final offset, and the
            // remaining frames are kept unchanged.
            if (finalOffset != null && frames.isNotEmpty()) {
                val firstFrame = frames.first() as SourceFrame
                frames = listOf(SourceFrame(firstFrame.key, firstFrame.location, finalOffset)) + frames.drop(1)
            }

            StackTraceResult(
                list + frames,
                collector.snapshot()
            )
        }

    }
}
