/*
 * Wraps one target object and an integer kind, and implements many single-method interfaces so
 * that a single class can serve as a time-to-frame mapper, matcher, factory, animated decoder,
 * database work unit, index backfill step, provider callback, listener event, activity-result
 * callback and task continuation. Each interface method casts the target to the type it expects,
 * and the methods with several branches pick one by kind, so the kind passed at construction must
 * match the target's type or the cast throws. No state is shared between calls except what lives
 * on the target, so any ordering rules come from the target objects.
 */
package app.dispatch6

import android.app.Activity
import android.net.Uri
import android.view.Display
import app.alloc.Allocator
import app.analytics.AnalyticsSource
import app.analytics.AnalyticsState
import animatedimages.AnimatedFrameFactory as AnimatedImageFactory
import app.auth.AppCheckCredentials
import app.auth.AuthCredentials
import app.cache.DelegatingWrapper
import app.common.SqliteRemoteDocumentCache
import app.common.ViewBuilder
import app.construct.Node2
import app.core.ActivityRef
import app.core.SwitchFunction
import app.crop.PickerLauncher
import decoding.FrameDecoder as AnimatedDecoder
import decodeoptions.DecodingOptions as DecodeOptions
import app.eventstore.EventDatabase
import app.extractor.FrameTiming
import com.google.firebase.firestore.FirebaseFirestoreException
import app.firestore.DocumentResult
import app.firestore.PlayerCommand
import app.firestore.QueryHandle
import app.firestore.QueryResult
import com.google.firebase.firestore.FirebaseFirestoreException.Code as StatusCode
import app.firestore.TransactionHandle
import app.firestorecore.AudioFocusManager
import app.firestorecore.QueryMatcher
import app.firestorecore.TransactionState
import app.framestats.FrameCounters
import app.functional.ListenerEvent
import app.functional.ListenerSet
import app.identity.AuthSource
import image.DecodedImage
import frames.EncodedFrame as EncodedData
import image.ImageQuality
import app.inject.ProviderReadyHandler
import app.inject.ValueProvider
import app.localstore.Backfiller
import app.localstore.BatchResult
import app.localstore.OverlayStore
import app.localstore.RemoteDocuments
import app.math.FutureUtils
import app.mediautil.FlowProvider
import app.mediautil.MediaLog
import memory.PooledBuffer as PooledBytes
import app.meta.MetadataEntry
import app.metrics.DropReason
import app.metrics.MetricsReport
import app.metricsrows.RowCollector
import app.model.DocVersion
import app.model.EvalInput
import app.model.OffsetMark
import app.mutation.DeleteChange
import app.mutation.PendingOverlay
import app.network.LoadInfo
import app.network.LoadRequest
import app.playback.PlayerEvent
import app.playback.PlayerListener
import app.playback.PlayerState
import app.playback.PlayerWrapper
import app.playback.TrackInfo
import references.SharedRef
import kotlin.reflect.KFunction
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.scheduler.UploadScheduler
import app.seek.TimeToFrameMapper
import app.snapshot.IdCounter
import app.strings.Messages
import app.sync.GuardedWork
import app.text.TextCues
import app.transport.TransportTarget
import app.upload.UploadWorker
import app.video.FrameReleaseHelper
import expo.modules.imagepicker.ExpoCropImageActivity as CropImageActivity
import com.facebook.animated.gif.GifImage
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import animbackend.a
import animbackend.e
import animbackend.k
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.HashMap
import java.util.HashSet

/**
 * Dispatcher: a kind-tagged holder that runs the work for each kind.
 */
class Dispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    TimeToFrameMapper, GuardedWork<Any?>, ActivityResultCallback<Any?>, Continuation<Any?, Any?>, ProviderReadyHandler<Any?>,
    FlowProvider<Any?>, AnimatedDecoder, ListenerEvent<Any?, Any?>, ListenerSet<Any?>, Node2<Any?>, Allocator<Any?> {

    /**
     * Discards the analytics source and keeps only the target and kind.
     */
    constructor(source: AnalyticsSource?, target: Any?, kind: Int) : this(target, kind)

    /**
     * Keeps only the load info as the target with kind 21, which invoke sends to its last branch
     * to copy the info's details into the analytics state; the request, error and cancelled flag
     * are dropped.
     */
    constructor(source: AnalyticsSource?, request: LoadRequest?, info: LoadInfo?, error: IOException?, cancelled: Boolean) :
        this(info, 21)

    // ── Time to frame index ──────────────────────────────────────
    override fun toFrameIndex(timeUs: Long): Long {
        val timing = this.target as FrameTiming
        // Multiplies before dividing, so sub-second times are not truncated to zero first; for
        // example 2,500,000 µs at 30 fps gives 75,000,000 / 1,000,000 = 75.
        val ptsBasedIndex = (timeUs * timing.framesPerSecond) / 1_000_000L
        // Keeps the index within the valid frames: with 50 frames the 75 above becomes 49, and a
        // negative time becomes 0.
        return FutureUtils.clamp(ptsBasedIndex, 0L, timing.frameCount - 1L)
    }

    // ── Document matching ────────────────────────────────────────
    override fun apply(o: Any?): Any? = when (kind) {
        // Kind 23 delegates straight to the query matcher.
        23 -> (target as QueryMatcher).matches(o as EvalInput)
        else -> {
            // Every other kind runs the command's selection over a one-element list, so the
            // document matches exactly when it survives that selection.
            val command = target as PlayerCommand
            val doc = o as EvalInput
            (command.select(listOf(doc)) as Collection<*>).isNotEmpty()
        }
    }

    // ── Instance construction ────────────────────────────────────
    override fun create(): Any? = when (kind) {
        26 -> (target as Allocator<*>).newInstance()
        // Kind 27 uses reflection, so the constructor must take no arguments and be accessible, or
        // newInstance throws.
        27 -> (target as Constructor<*>).newInstance()
        else -> (target as KFunction<*>).callBy(emptyMap())
    }

    // ── Animated image decoding ──────────────────────────────────
    override fun decodeAnimated(
        encodedData: EncodedData,
        length: Int,
        quality: ImageQuality,
        options: DecodeOptions
    ): DecodedImage {
        val factory = this.target as AnimatedFactoryV2Impl
        // The image factory is created on first use and cached on the owner
        if (factory.e == null) {
            // The backend provider is a kind-11 wrapper around the owning factory, and the new
            // image factory also receives the owner's a and k fields.
            val backendProvider = DelegatingWrapper(factory, 11)
            factory.e = AnimatedImageFactory(backendProvider, factory.a, factory.k)
        }
        val bitmapConfig = options.bitmapConfig
        // Decoding is refused unless the shared animated decoder exists, which is checked only
        // after the factory above has been created.
        if (AnimatedImageFactory.animatedDecoder == null) {
            throw UnsupportedOperationException("To encode animated webp please add the dependency to the animated-webp module")
        }
        // Takes a separate reference to the encoded bytes so that decoding works on it while the
        // caller keeps its own.
        val closeableImage = SharedRef.copyOf(encodedData.bytes)
        return try {
            val pooled = closeableImage.get() as PooledBytes
            val inputBuf = pooled.byteBuffer()
            // Uses the pooled memory's byte buffer when it has one, and otherwise decodes from its
            // native pointer and size.
            val gif = when {
                inputBuf != null -> GifImage.a(inputBuf, options)
                else -> GifImage.b(pooled.nativePointer(), pooled.size(), options)
            }
            AnimatedImageFactory.buildImage(encodedData.imageKey, options, gif)
        } finally {
            // Releases only this method's reference, including when decoding throws.
            closeableImage.close()
        }
    }

    /**
     * Unregisters the target function from the shared observer collection.
     */
    fun removeListener() {
        val listener = target as Function2<*, *, *>
        // The update swaps in a new collection without the listener, and holding the lock keeps a
        // concurrent add or remove from being lost between the read and the write.
        synchronized(IdCounter.lock) {
            IdCounter.applyObservers = IdCounter.applyObservers.minus(listener)
        }
    }

    fun updateFrameReleaseTime(defaultDisplay: Display?) {
        val helper = this.target as FrameReleaseHelper
        if (defaultDisplay != null) {
            // One vsync period in nanoseconds from the refresh rate: 60 Hz gives 16,666,666 ns.
            helper.vsyncDurationNs = (1000000000.0 / defaultDisplay.refreshRate).toLong()
            // The offset is 80% of the period, so the 60 Hz case gives 13,333,332 ns.
            helper.vsyncOffsetNs = (helper.vsyncDurationNs * 80L) / 100L
            return
        }
        MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // Without a display both fields get the same negative value in place of a measured period
        // and offset.
        helper.vsyncDurationNs = -9223372036854775807L
        helper.vsyncOffsetNs = -9223372036854775807L
    }

    // ── Event store work ─────────────────────────────────────────
    override fun execute(): Any? {
        when (kind) {
            1 -> {
                // Kind 1 reads every dropped-event row into a metrics report inside a transaction.
                val store = target as EventDatabase
                val builder = ViewBuilder()
                // The builder starts empty with a blank label, and the row collector fills it and
                // the map as it reads each row.
                builder.primary = null
                builder.entries = ArrayList()
                builder.secondary = null
                builder.label = ""
                val map = HashMap<Any?, Any?>()
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    return (EventDatabase.readCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", emptyArray<String>()),
                        RowCollector(store, map, builder, 3)
                    ) as MetricsReport).also {
                        // The transaction is marked successful only after the report was read, and
                        // endTransaction in finally commits or rolls back accordingly.
                        database.setTransactionSuccessful()
                    }
                } finally {
                    database.endTransaction()
                }
            }
            2 -> {
                val store = target as EventDatabase
                // Kind 2 removes expired events: with now = 10,000 ms and a max age of 3,000 ms,
                // every event stamped before 7,000 ms goes.
                val cutoff = store.clock.now() - store.config.maxAgeMs
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    // Counts the expiring events per transport before deleting them, so each
                    // transport's drop is recorded with its own count.
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val string = cursor.getString(1)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, string)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Deletes with the same cutoff argument that was counted, and returns the
                    // number of rows deleted.
                    return database.delete("events", "timestamp_ms < ?", args).also {
                        database.setTransactionSuccessful()
                    }
                } finally {
                    database.endTransaction()
                }
            }
            3 -> {
                // Kind 3 resets dropped-event counts and stamps the upload time in one
                // transaction, so either both changes happen or neither does.
                val store = (target as UploadWorker).eventStore as EventDatabase
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Any other kind schedules an upload for each target that the event store returns
                // through SwitchFunction(11), passing 1 and false to each call.
                val cache = target as SqliteRemoteDocumentCache
                ((cache.store as EventDatabase).collectTargets(SwitchFunction(11)) as Iterable<TransportTarget>).forEach { transportTarget ->
                    (cache.scheduler as UploadScheduler).schedule(transportTarget, 1, false)
                }
                return null
            }
        }
    }

    // ── Index backfill ───────────────────────────────────────────
    override fun get(): Any? {
        // Backfills the index from local documents within a per-run document budget and returns
        // how many documents were processed.
        val backfiller = target as Backfiller
        val scheduler = backfiller.scheduler
        val indexer = scheduler.store.indexer
        val processedCollections = HashSet<String>()
        var remaining = backfiller.maxDocumentsPerRun
        val originalLimit = remaining

        while (remaining > 0) {
            val collectionId = indexer.nextCollectionToUpdate()
            // Stops when no collection is pending or the indexer offers one already handled in
            // this run, so a single run never processes a collection twice.
            if (collectionId == null || processedCollections.contains(collectionId)) break

            com.facebook.imagepipeline.nativecode.b_2.q("IndexBackfiller", "Processing collection: %s", 1, collectionId)

            val localIndexer = scheduler.store.indexer
            val documentsView = backfiller.localSource.engine.documentsView
            // Reads start at the collection's stored offset, so each run resumes where the last
            // update left off.
            val offset = localIndexer.offsetFor(collectionId)

            // At most the remaining budget of remote documents is read.
            val localDocs = (documentsView.primary as RemoteDocuments).getAll(collectionId, offset, remaining) as MutableMap<Any?, Any?>
            // Overlays are fetched only when remote documents left room in the budget, and then
            // only for that leftover count.
            val overlays: Map<*, *> = if (remaining - localDocs.size > 0) {
                (documentsView.secondary as OverlayStore).overlaysAfter(offset.batchId, remaining - localDocs.size, collectionId)
            } else HashMap<Any?, Any?>()

            // Stays -1 when there are no overlays, and otherwise becomes the highest overlay batch
            // id.
            var currentMaxBatch = -1
            overlays.values.forEach { item ->
                val overlay = item as PendingOverlay
                // Keys with only an overlay get an entry: the stored document for a delete, or an
                // empty document otherwise.
                if (!localDocs.containsKey(overlay.change.key)) {
                    val change = overlay.change
                    val key = change.key
                    localDocs[key] = if (change is DeleteChange) (documentsView.primary as RemoteDocuments).get(key) else EvalInput.empty(key)
                }
                currentMaxBatch = maxOf(currentMaxBatch, overlay.batchId)
            }

            documentsView.populateOverlays(overlays, localDocs.keys)
            val result = BatchResult.of(currentMaxBatch, documentsView.computeViews(localDocs, overlays, emptySet()))
            val docs = result.documents
            // The computed views are written into the index before the offset moves forward.
            localIndexer.updateEntries(docs)

            var newIndexOffset = offset
            // The new offset is the greatest document offset seen, never lower than the starting
            // one.
            docs.forEach { (_, doc) ->
                val candidate = OffsetMark.fromDocument(doc as EvalInput)
                if (candidate.compareWith(newIndexOffset) > 0) {
                    newIndexOffset = candidate
                }
            }

            // The batch id is the larger of the result's and the previous offset's, so a run with
            // no overlays (-1) keeps the old batch id.
            val updatedOffset = OffsetMark(newIndexOffset.readTime, newIndexOffset.documentKey, maxOf(result.batchId, offset.batchId))
            com.facebook.imagepipeline.nativecode.b_2.q("IndexBackfiller", "Updating offset: %s", 1, updatedOffset)
            localIndexer.updateOffset(collectionId, updatedOffset)

            // Example: a budget of 50 with 30 documents in the first collection and 20 in the
            // second ends with remaining 0 and returns 50.
            remaining -= docs.size()
            processedCollections.add(collectionId)
        }

        return originalLimit - remaining
    }

    // ── Deferred provider ────────────────────────────────────────
    override fun onProviderReady(provider: ValueProvider<Any?>) {
        // Both branches install the provider's value under the credentials' own lock, so other
        // code synchronized on the credentials sees a complete update.
        when (kind) {
            10 -> {
                val credentials = target as AppCheckCredentials
                synchronized(credentials) {
                    val tokenProvider = provider.get() as InteropAppCheckTokenProvider?
                    credentials.provider = tokenProvider
                    // An App Check token listener is registered only when the provider actually
                    // yielded a token provider.
                    if (tokenProvider != null) {
                        tokenProvider.addAppCheckTokenListener(credentials.tokenListener)
                    }
                }
            }
            else -> {
                val credentials = target as AuthCredentials
                synchronized(credentials) {
                    // The user is refreshed from the new source before the ID token listener is
                    // added.
                    credentials.authSource = provider.get() as AuthSource?
                    credentials.updateUser()
                    credentials.authSource.addListener(credentials.idTokenListener)
                }
            }
        }
    }

    // ── Listener events ──────────────────────────────────────────
    override fun invoke(o: Any?) {
        // Kinds 13 to 17 forward the target to a player listener, while 19, 20 and the rest update
        // an analytics state.
        when (kind) {
            13 -> {
                val state = target as PlayerState
                (o as PlayerListener).onPlayerStateChanged(state)
            }
            14 -> {
                val cues = target as TextCues
                (o as PlayerListener).onTextCues(cues)
            }
            15 -> {
                val wrapper = target as PlayerWrapper
                (o as PlayerListener).onPlayerStateChanged(wrapper.player.state)
            }
            16 -> {
                val entry = target as MetadataEntry
                (o as PlayerListener).onMetadataEntry(entry)
            }
            17 -> {
                val event = target as PlayerEvent
                (o as PlayerListener).onPlayerEvent(event)
            }
            19 -> {
                val trackInfo = target as TrackInfo
                (o as AnalyticsState).trackInfo = trackInfo
            }
            20 -> {
                val counters = target as FrameCounters
                val state = o as AnalyticsState
                // Adds to the running totals, so the same counters delivered twice are counted
                // twice.
                state.totalDropped += counters.droppedCount
                state.totalSkipped += counters.skippedCount
            }
            else -> {
                // The last branch also serves kind 21 from the load-info constructor.
                val info = target as LoadInfo
                val state = o as AnalyticsState
                state.loadDetails = info.details
            }
        }
    }

    // ── Allocation ───────────────────────────────────────────────
    override fun newInstance(): Any? {
        val type = this.target as Class<*>
        // Every call throws, with a message naming the class.
        throw IllegalArgumentException(Messages.withClass(type, "Cannot allocate "))
    }

    // ── Activity result ──────────────────────────────────────────
    override fun onActivityResult(result: Any?) {
        val launcher = target as PickerLauncher
        val host = launcher.host as ActivityRef
        result as ActivityResult

        if (result.resultCode == Activity.RESULT_OK) {
            // Takes the URI from the returned intent, falling back to the launcher's stored camera
            // URI when the intent carries none.
            val uri = result.intent?.data ?: launcher.cameraUri as Uri?

            val cropImageActivity = host.activity as CropImageActivity
            if (uri != null) {
                // Stores the URI on the activity before the asynchronous load begins.
                cropImageActivity.c = uri
                cropImageActivity.e?.setImageUriAsync(uri)
            } else {
                // A successful result with no URI takes the same o() path as a cancelled or failed
                // one.
                cropImageActivity.o()
            }
        } else {
            (host.activity as CropImageActivity).o()
        }
    }

    // ── Task continuations ───────────────────────────────────────
    override fun then(task: Task<Any?>): Any? = when (kind) {
        7 -> {
            // Kind 7 builds a new query handle from the same core query and Firestore instance,
            // paired with the task result.
            val query = target as QueryHandle
            val firestore = query.firestore
            QueryResult(QueryHandle(query.coreQuery, firestore), task.result as AudioFocusManager, firestore)
        }
        8 -> {
            val firestore = (target as TransactionHandle).firestore
            // Kind 8 rethrows the task's own exception when the lookup failed.
            if (!task.isSuccessful) throw task.exception!!
            val list = task.result as List<*>
            // A lookup must return exactly one document, and any other count throws.
            if (list.size != 1) {
                com.bumptech.glide.e_2.F("Mismatch in docs returned from document lookup.")
                throw NullPointerException()
            }
            val maybeDoc = list[0] as EvalInput
            // A found document yields a result holding it, and a missing document yields a result
            // with no data.
            if (maybeDoc.isFoundDocument()) {
                DocumentResult(firestore, maybeDoc.key, maybeDoc, false, false)
            } else {
                if (!maybeDoc.isNoDocument()) {
                    com.bumptech.glide.e_2.F(
                        "BatchGetDocumentsRequest returned unexpected document type: " + EvalInput::class.java.canonicalName
                    )
                    throw NullPointerException()
                }
                DocumentResult(firestore, maybeDoc.key, null, false, false)
            }
        }
        else -> {
            // Any other kind records the version of each document read in the transaction and
            // returns the task itself so the chain goes on with the same result; a failed task
            // records nothing.
            val state = target as TransactionState
            if (task.isSuccessful) {
                (task.result as List<EvalInput>).forEach { doc ->
                    val versionMap = state.readVersions
                    val documentKey = doc.key
                    val metadata = if (doc.isFoundDocument()) {
                        doc.version
                    } else {
                        if (!doc.isNoDocument()) {
                            com.bumptech.glide.e_2.F("Unexpected document type in transaction: $doc")
                            throw NullPointerException()
                        }
                        DocVersion.NONE
                    }

                    // A document read twice must have the same version both times; a different
                    // version aborts the transaction with ABORTED.
                    if (versionMap.containsKey(documentKey)) {
                        if (!(versionMap[documentKey] as DocVersion).equals(doc.version)) {
                            throw FirebaseFirestoreException("Document version changed between two reads.", StatusCode.ABORTED)
                        }
                    } else {
                        versionMap[documentKey] = metadata
                    }
                }
            }
            task
        }
    }
}
