/*
 * Runs one of many small jobs on four stored values, and an integer kind fixed at construction
 * decides how each value is cast and what is done with it. Every case casts its values back from
 * Any? on each run, so a caller must supply them in the order and types that case reads; a value
 * of the wrong type fails a cast inside run. Several kinds only forward the four values to a
 * static helper. Others schedule transport events, run a server aggregation query, write to a
 * key-value store, reschedule work, and manage media-session connections and queues. The only
 * state shared between instances is a lazily created single-thread executor used by the
 * speech-recognition kind.
 */
package app.tasks

import adrender.AdPresenter
import adrender.BannerSize
import adunits.AdUnit
import adunits.BannerAdUnit
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.RemoteException
import android.speech.SpeechRecognizer
import android.text.TextUtils
import android.view.ViewGroup
import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import backend.TransportBackend
import backends.EventBackend
import callback.ScheduleCallback
import callbacks.TaskCallback
import com.appsflyer.internal.AFd1zSDK
import com.appsflyer.internal.AFj1rSDK
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.camera.ImageStoreManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.O_2
import com.google.common.util.concurrent.SettableFuture
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.Ca_2
import com.ironsource.L2_2
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.f3_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.vungle.ads.internal.load.c_2
import common.FutureConsumer
import common.Log
import common.Signal
import compat.CompatSessionImpl
import compat.MediaDescription
import compat.MetadataKeys
import compat.QueueItem
import core.FirestoreClient
import firestore.AggregateField
import firestore.AverageField
import firestore.CountField
import firestore.ErrorCode
import firestore.FirestoreException
import firestore.SumField
import geo.LocationOwner
import grpc.MethodType
import guard.SectionGuard
import holder.ValueHolder
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Logger
import kotlin.Lazy
import kotlin.jvm.internal.SharedObject
import legacy.QueueUpdate
import listener.ResultListener
import listeners.CallCompletion
import manager.ConnectedControllers
import manager.WorkId
import marshal.ProtoMarshaller
import marshal.ProtoMarshallers
import media.CommandSet
import media.Item
import media.browserActionIds
import media.metadata
import org.json.JSONObject
import persistence.KeyValueStore
import proto.Aggregation
import proto.AggregationBuilder
import proto.AggregationMethods
import proto.AggregationQuery
import proto.AggregationQueryBuilder
import proto.AggregationRequest
import proto.AggregationRequestBuilder
import proto.AggregationResponse
import proto.AverageAggregation
import proto.AverageAggregationBuilder
import proto.CountAggregation
import proto.FieldReference
import proto.FieldReferenceBuilder
import proto.QueryTarget
import proto.SumAggregation
import proto.SumAggregationBuilder
import query.AggregateQuery
import query.ClientProvider
import query.FailureForwarder
import query.Query
import query.SuccessForwarder
import query.Target
import remote.Datastore
import remote.encodeQueryTarget
import rpc.RpcMethod
import scheduling.Scheduler
import scheduling.SchedulerRunner
import session.ConnectRequest
import session.ConnectionHelper
import session.ConnectionKey
import session.ConnectionResult
import session.ConnectionState
import session.ControllerCallback
import session.ControllerInfo
import session.ControllerStub
import session.InProcessBinder
import session.InProcessCallback
import session.LegacyConversions
import session.LegacyStub
import session.PlayerTask
import session.SessionBinder
import session.SessionCommandSet
import session.SessionConnector
import session.SessionHost
import session.SessionImpl
import session.SessionResult
import session.SessionStub
import session.availableCommands
import speech.RecognitionSupportCallback
import store.EventStore
import transport.TransportContext
import transport.TransportEvent
import util.WorkQueue

/**
 * Runnable that runs one of several small tasks, picked by [kind], on the four stored arguments.
 */
class TaskRunnable(
    val receiver: Any?, val argOne: Any?, val argTwo: Any?, val argThree: Any?, val kind: Int
) : Runnable {

    /**
     * Builds a kind-11 task. The location owner is not stored; the string and the two doubles
     * become receiver, argOne and argTwo, and the boolean becomes argThree.
     */
    constructor(
        unused: LocationOwner?, receiver: String?, argOne: Double?, argTwo: Double?, argThree: Boolean?
    ) : this(receiver, argOne, argTwo, argThree, 11)

    /**
     * Builds a kind-17 task that keeps the connector as receiver; the connection key is not
     * stored, so only the session id, the extras bundle and the binder reach the kind-17 case.
     */
    constructor(
        connection: SessionConnector?, unusedKey: ConnectionKey?, argOne: String?, argTwo: Bundle?, argThree: SessionBinder?
    ) : this(connection, argOne, argTwo, argThree, 17)

    private companion object {
        // Created on first use and then shared by every instance; only kind 1 reads it, so the
        // support checks of all kind-1 runs are queued one after another on its single thread.
        val supportExecutor by lazy { Executors.newSingleThreadExecutor() }
    }

    override fun run() {
        // Dispatches on the kind fixed at construction; any value without its own branch,
        // including negatives and values above 22, takes the final else branch.
        when (kind) {
            0 -> {
                // Kind 0 routes a transport event to the backend registered under the context's
                // backend name and reports the outcome through the callback: null on success, an
                // exception otherwise.
                val backend = this.receiver as EventScheduler
                val event = this.argOne as TransportContext
                val transportName = event.backendName
                val callback = this.argTwo as ScheduleCallback?
                val payload = this.argThree as TransportEvent?
                val logger: Logger = EventScheduler.LOGGER
                try {
                    // A name with no registered backend yields null, which is reported to the
                    // callback as an IllegalArgumentException rather than thrown.
                    val transport: TransportBackend? = backend.backendRegistry.get(transportName)
                    if (transport == null) {
                        val message = "Transport backend '" + transportName + "' is not registered"
                        logger.warning(message)
                        callback!!.onComplete(java.lang.IllegalArgumentException(message))
                    } else {
                        // The registry entry is cast to EventBackend before decorating; an entry
                        // of another type fails the cast, and the catch below hands that error to
                        // the callback.
                        val encoded: TransportEvent? = (transport as EventBackend).decorate(payload)
                        val guard: SectionGuard? = backend.guard
                        // The decorated event is wrapped in a kind-0 scheduled task and run
                        // through the guard, so the callback only hears success after runGuarded
                        // returns without throwing.
                        val job = ScheduledEventTask(backend, event, encoded, 0)
                        (guard as EventStore).runGuarded(job)
                        callback!!.onComplete(null)
                    }
                } catch (e1: Exception) {
                    // Any exception from the lookup, the decorating or the guarded write is logged
                    // and then passed to the callback instead of leaving run.
                    logger.warning("Error scheduling event " + e1.message)
                    (this.argTwo as ScheduleCallback).onComplete(e1)
                }
            }

            1 -> {
                // Kind 1 asks a speech recognizer whether recognition is supported, and the
                // support callback receives the shared flag, the listener, the recognizer and the
                // context.
                val controller = this.receiver as SharedObject
                val context = this.argOne as ReactApplicationContext?
                val handled = this.argTwo as AtomicBoolean?
                val listener = this.argThree as ResultListener?
                val component = controller.a
                // A non-null value read from the controller is cast to a component and used to
                // bind that recognition service; when it is null, the on-device recognizer is
                // created instead, which needs a non-null context.
                val recognizer: SpeechRecognizer? = if (component != null) {
                    SpeechRecognizer.createSpeechRecognizer(context, component as ComponentName?)
                } else {
                    SpeechRecognizer.createOnDeviceSpeechRecognizer(context!!)
                }
                // The support query is made for the standard speech-recognition intent action with
                // no extras.
                val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                if (recognizer != null) {
                    // A shared single-thread executor is used for every run, so the support
                    // callback never runs on the calling thread. When no recognizer is obtained,
                    // the listener is never called.
                    recognizer.checkRecognitionSupport(
                        intent, supportExecutor, RecognitionSupportCallback(
                            handled, listener, recognizer, context
                        )
                    )
                }
            }

            2 -> {
                // Kinds 2, 3, 5, 6, 10, 12, 13, 14 and 15 only cast the four values to the
                // helper's parameter types and pass them on in stored order; nulls pass the
                // nullable casts, while a value of another type throws before the helper is
                // called.
                InMobiSdk.a(
                    this.receiver as Context?,
                    this.argOne as SdkInitializationListener?,
                    this.argTwo as String?,
                    this.argThree as JSONObject?
                )
            }

            3 -> {
                IronSourceNativeAdAdapter.a(
                    this.receiver as IronSourceNativeAdAdapter?,
                    this.argOne as JSONObject?,
                    this.argTwo as NativeAdSmashListener?,
                    this.argThree as String?
                )
            }

            4 -> {
                // Kind 4 runs an aggregation query: it encodes the query's target, builds one
                // aggregation per distinct alias, sends a server-streaming RunAggregationQuery
                // call and forwards the outcome to the completion source.
                val source = this.receiver as AggregateQuery
                val client = this.argOne as Query?
                val aggregations = this.argTwo as List<*>
                val completion = this.argThree as TaskCompletionSource<Any?>?
                val response: FirestoreClient = (source.clientProvider as ClientProvider).client
                val task: Task<*>
                // If the client has not started, no request is built and the completion source
                // fails with an UNAVAILABLE FirestoreException.
                if (response.started) {
                    // The datastore supplies the serializer for the target, the channel for the
                    // call and the callback queue on which the result continuation runs.
                    val holder = response.datastore as Datastore
                    val aggregator = holder.serializer
                    val resolved: Target?
                    synchronized(client!!) {
                        if (client.memoizedTarget == null) {
                            client.memoizedTarget = client.toTarget(client.orderBy)
                        }
                        resolved = client.memoizedTarget
                    }
                    // The encoded target supplies both the structured query copied into the
                    // aggregation query and the parent path set on the request.
                    val queryResult: QueryTarget = aggregator.encodeQueryTarget(resolved)
                    val aliasMap = HashMap<String, String?>()
                    val resultBuilder: AggregationQueryBuilder = AggregationQuery.newBuilder()
                    resultBuilder.setStructuredQuery(queryResult.getStructuredQuery())
                    val aggregationList = ArrayList<Aggregation>()
                    // Aliases already seen are skipped, so only the first field with a given alias
                    // is sent; index advances only for fields that are kept.
                    val seen = HashSet<String?>()
                    var index = 1
                    for (item in aggregations) {
                        val descriptor = item as AggregateField
                        val key = descriptor.alias
                        if (seen.contains(key)) {
                            continue
                        }
                        seen.add(key)
                        val nextIndex = index + 1
                        // Server aliases are numbered from 1 in kept order and mapped back to the
                        // caller's alias; e.g. fields with aliases c, s, c give aggregate_1 to c
                        // and aggregate_2 to s, and the second c is dropped.
                        val alias = "aggregate_" + index
                        aliasMap[alias] = key
                        val aggregationBuilder: AggregationBuilder = Aggregation.newBuilder()
                        // The field reference is built for every field, but only the sum and
                        // average branches attach it; a count takes the default count aggregation.
                        val expressionBuilder: FieldReferenceBuilder = FieldReference.newBuilder()
                        expressionBuilder.setFieldPath(descriptor.getFieldPath())
                        val expression = expressionBuilder.build() as FieldReference
                        if (item is CountField) {
                            aggregationBuilder.setCount(CountAggregation.getDefaultInstance())
                        } else if (item is SumField) {
                            val sumBuilder: SumAggregationBuilder = SumAggregation.newBuilder()
                            sumBuilder.setField(expression)
                            aggregationBuilder.setSum(sumBuilder.build() as SumAggregation)
                        } else {
                            if (item !is AverageField) {
                                // A field that is neither count, sum nor average throws out of run
                                // before any request is sent, and the completion source is not
                                // touched.
                                throw RuntimeException("Unsupported aggregation")
                            }
                            val averageBuilder: AverageAggregationBuilder = AverageAggregation.newBuilder()
                            averageBuilder.setField(expression)
                            aggregationBuilder.setAverage(averageBuilder.build() as AverageAggregation)
                        }
                        aggregationBuilder.setAlias(alias)
                        aggregationList.add(aggregationBuilder.build() as Aggregation)
                        index = nextIndex
                    }
                    resultBuilder.addAllAggregations(aggregationList)
                    val resultMessage = resultBuilder.build() as AggregationQuery
                    val requestBuilder: AggregationRequestBuilder = AggregationRequest.newBuilder()
                    requestBuilder.setParent(queryResult.getParent())
                    requestBuilder.setAggregationQuery(resultMessage)
                    val transport = holder.channel
                    // The RPC descriptor is cached in a static field and created under a class
                    // lock with a second null check, so concurrent first calls build and publish
                    // only one descriptor.
                    var method = AggregationMethods.runAggregationQueryMethod
                    if (method == null) {
                        synchronized(AggregationMethods::class.java) {
                            method = AggregationMethods.runAggregationQueryMethod
                            if (method == null) {
                                val descriptorBuilder = RpcMethod.newBuilder()
                                // Marked server-streaming, with request and response marshallers
                                // built from the default aggregation request and response
                                // messages.
                                descriptorBuilder.type = MethodType.SERVER_STREAMING
                                descriptorBuilder.fullMethodName =
                                    RpcMethod.generateFullMethodName("google.firestore.v1.Firestore", "RunAggregationQuery")
                                descriptorBuilder.sampled = true
                                val requestDefault = AggregationRequest.getDefaultInstance()
                                val registry = ProtoMarshallers.REGISTRY
                                descriptorBuilder.requestMarshaller = ProtoMarshaller(requestDefault)
                                val responseDefault = AggregationResponse.getDefaultInstance()
                                descriptorBuilder.responseMarshaller = ProtoMarshaller(responseDefault)
                                method = descriptorBuilder.build()
                                AggregationMethods.runAggregationQueryMethod = method
                            }
                        }
                    }
                    val request = requestBuilder.build() as AggregationRequest
                    // runSource is handed to the call-completion listener, which is attached after
                    // the provider's task is continued on its own queue; the returned task is then
                    // chained from runSource on the callback queue together with the alias map.
                    val runSource = TaskCompletionSource<Any?>()
                    val pair: ValueHolder = transport.callProvider
                    (pair.task as Task<*>).continueWithTask(
                        (pair.queue as WorkQueue).executor, TaskCallback(
                            18, pair, method
                        )
                    ).addOnCompleteListener(
                        transport.workerQueue.executor,
                        CallCompletion(transport, runSource, request, 7)
                    )
                    task = runSource.task.continueWith(
                        holder.callbackQueue.executor, TaskCallback(
                            17, holder, aliasMap
                        )
                    )
                } else {
                    val status: ErrorCode = ErrorCode.UNAVAILABLE
                    task = Tasks.forException<Any?>(FirestoreException("Failed to get result from server.", status))
                }
                // Both outcomes are forwarded to the caller's completion source by the same pair
                // of forwarders, whichever task was chosen above.
                task.addOnSuccessListener(SuccessForwarder(0, completion)).addOnFailureListener(
                    FailureForwarder(
                        completion, 0
                    )
                )
            }

            5 -> {
                LevelPlayNativeAd.b(
                    this.receiver as LevelPlayNativeAd?,
                    this.argOne as AdapterNativeAdData?,
                    this.argTwo as AdapterNativeAdViewBinder?,
                    this.argThree as AdInfo?
                )
            }

            6 -> {
                ImageStoreManager.a(
                    this.receiver as ImageStoreManager?,
                    this.argOne as String?,
                    this.argTwo as Callback?,
                    this.argThree as Callback?
                )
            }

            7 -> {
                // Kind 7 reports an ad event to the presenter's event listener with the location
                // and extra strings; only banner units add a size.
                val ad = this.receiver as AdUnit
                val owner = this.argOne as AdPresenter
                val placement = owner.eventListener
                val location = this.argTwo as String
                val extra = this.argThree as String?
                if (ad is BannerAdUnit) {
                    val group = ad as ViewGroup?
                    val banner = ad as BannerAdUnit?
                    val bannerWidth = banner!!.getBannerWidth()
                    val bannerHeight = banner.getBannerHeight()
                    placement.onAdEvent(location, owner, extra, BannerSize(group!!, bannerWidth, bannerHeight))
                } else {
                    placement.onAdEvent(location, owner, extra, null)
                }
            }

            8 -> {
                // Kind 8 writes a record for key into the holder's store in a fixed order: the
                // marked reference's value, then the attributes, then the entries.
                val holder = this.receiver as ValueHolder
                val key = this.argOne as String?
                val attributes = this.argTwo as Map<*, *>
                val values = this.argThree as List<*>
                val store = holder.target as KeyValueStore?
                val reference = holder.reference as AtomicMarkableReference<*>
                // Each write is skipped when there is nothing to write, so the store only needs to
                // be non-null when at least one write happens; e.g. a null reference value with
                // empty attributes and entries writes nothing.
                if (reference.reference as String? != null) {
                    store!!.writeReference(key, reference.reference as String?)
                }
                if (!attributes.isEmpty()) {
                    store!!.writeAttributes(key, attributes, false)
                }
                if (!values.isEmpty()) {
                    store!!.writeEntries(key, values)
                }
            }

            9 -> {
                // Kind 9 asks each scheduler in the list to cancel the work spec of the given id,
                // then hands the same list with the configuration and database to the scheduling
                // step.
                val entries = this.receiver as List<*>
                val context = this.argOne as WorkId?
                val configuration = this.argTwo as Configuration?
                val database = this.argThree as WorkDatabase?
                for (entry in entries) {
                    (entry as Scheduler).cancel(context!!.workSpecId)
                }
                // Cancelling is done for every scheduler before any scheduling; an empty list
                // cancels nothing and is still passed to the scheduling step.
                SchedulerRunner.schedule(configuration, database, entries)
            }

            10 -> {
                AFj1rSDK.c(
                    this.receiver as AFj1rSDK?,
                    this.argOne as Context?,
                    this.argTwo as Runnable?,
                    this.argThree as AFd1zSDK?
                )
            }

            11 -> {
                // Kind 11, which the location constructor selects, reads none of the stored values
                // and throws NullPointerException on every run.
                throw NullPointerException()
            }

            12 -> {
                Ca_2.b(
                    this.receiver as Ca_2?,
                    this.argOne as L2_2?,
                    this.argTwo as f3_2?,
                    this.argThree as Long?
                )
            }

            13 -> {
                com.vungle.ads.internal.n.a(
                    this.receiver as com.vungle.ads.internal.n?,
                    this.argOne as Context?,
                    this.argTwo as String?,
                    this.argThree as Lazy<*>?
                )
            }

            14 -> {
                // Kinds 14 and 15 call two helpers of the same nested class with the stored values
                // in different positions, so a caller must match the order each one casts.
                c_2.b.a(
                    this.receiver as File?,
                    this.argOne as c_2.b?,
                    this.argTwo as com.vungle.ads.internal.downloader.j_2?,
                    this.argThree as c_2?
                )
            }

            15 -> {
                c_2.b.c(
                    this.receiver as com.vungle.ads.internal.downloader.j_2?,
                    this.argOne as c_2?,
                    this.argTwo as c_2.b?,
                    this.argThree as com.vungle.ads.internal.downloader.a_2?
                )
            }

            16 -> {
                // Kind 16 delivers a result to the connected controllers unless the shared
                // cancelled flag is set, in which case it records that a result is pending
                // instead.
                val manager = this.receiver as ConnectedControllers
                val cancelled = this.argOne as AtomicBoolean
                val result = this.argTwo as SessionResult?
                val pending = this.argThree as AtomicBoolean?
                synchronized(manager.lock) {
                    if (!cancelled.get()) {
                        manager.dispatch(result)
                    } else {
                        pending!!.set(true)
                    }
                }
            }

            17 -> {
                // Kind 17 does no work on the current thread; it posts a new runnable, built from
                // the connector, binder, session id and extras, to the connector's executor.
                val connection = this.receiver as SessionConnector
                val sessionId = this.argOne as String?
                val args = this.argTwo as Bundle?
                val callback = this.argThree as SessionBinder?
                connection.executor.execute(
                    com.revenuecat.purchases.d_2(
                        connection, callback, sessionId, args
                    )
                )
            }

            18 -> {
                // Kind 18 finishes a connection attempt with the binder from the future, reporting
                // a failure for the key on any of the four future exceptions.
                val connection = this.receiver as SessionConnector
                val future = this.argOne as Future<*>
                val holder = this.argTwo as ConnectRequest?
                val request = this.argThree as ConnectionKey?
                try {
                    // A zero timeout means get never waits: a future that has not finished throws
                    // TimeoutException and is treated as a failed connection, so this must run
                    // only after the future completes.
                    val session = future.get(0, TimeUnit.MILLISECONDS) as SessionBinder?
                    if (connection.isPending(request)) {
                        holder!!.owner.update(holder.key, false)
                    }
                    session!!.connect(holder)
                } catch (e1: CancellationException) {
                    connection.listener.onConnectionFailed(request)
                } catch (e1: ExecutionException) {
                    connection.listener.onConnectionFailed(request)
                } catch (e1: InterruptedException) {
                    connection.listener.onConnectionFailed(request)
                } catch (e1: TimeoutException) {
                    connection.listener.onConnectionFailed(request)
                }
            }

            19 -> {
                // Kind 19 runs once per finished artwork load; each run counts itself, and the run
                // that brings the count to the number of expected items converts every item with
                // its bitmap into a legacy queue item and sets the queue on the session.
                val collector = this.receiver as QueueUpdate
                val counter = this.argOne as AtomicInteger
                val expected = this.argTwo as ArrayList<*>
                val futures = this.argThree as ArrayList<*>
                // Builds the queue only once the last of the artwork loads has finished.
                if (counter.incrementAndGet() == expected.size) {
                    // Futures and expected items are matched by index, so both lists must be in
                    // the same order; the loop runs over the futures list, so expected items past
                    // its length are not converted.
                    val list = ArrayList<QueueItem>()
                    for (i in 0 until futures.size) {
                        val future = futures.get(i) as ListenableFuture<*>?
                        var bitmap: Bitmap? = null
                        // A null future leaves the item without a bitmap; a cancelled or failed
                        // load is logged and also leaves it null, without stopping the other
                        // items.
                        if (future != null) {
                            try {
                                bitmap = O_2.b(future) as Bitmap?
                            } catch (e1: CancellationException) {
                                Log.error("MediaSessionLegacyStub", "Failed to get bitmap", e1)
                            } catch (e1: ExecutionException) {
                                Log.error("MediaSessionLegacyStub", "Failed to get bitmap", e1)
                            }
                        }
                        val item = expected.get(i) as Item
                        val conversionMarker = LegacyConversions.UNSET_VALUE
                        // An empty media id is turned into null.
                        var mediaId = if (item.mediaId == "") null else item.mediaId
                        val metadata = item.metadata
                        val bitmap1 = bitmap
                        var bundle = metadata.extras
                        var metadataTitle = metadata.title
                        var displaySubtitle = metadata.subtitle
                        val browseIds = metadata.browserActionIds
                        val mediaType = metadata.mediaType
                        val folderType = metadata.folderType
                        if (bundle != null) {
                            // The extras are copied so the keys added below never change the
                            // item's own metadata bundle.
                            bundle = Bundle(bundle)
                        }
                        // A folder type of -1 is treated as absent; e.g. null or -1 adds no
                        // folder-type key, while any other value is converted and stored as a
                        // long.
                        val hasFolder =
                            if (folderType != null && folderType.toInt() != -1) true else false
                        val hasMediaType = if (mediaType != null) true else false
                        // A bundle is created only when there is something to put in it, so an
                        // item with no extras, folder type, media type, browser actions or display
                        // title keeps a null bundle.
                        if (hasFolder || hasMediaType) {
                            if (bundle == null) {
                                bundle = Bundle()
                            }
                            if (hasFolder) {
                                bundle.putLong(
                                    "android.media.extra.BT_FOLDER_TYPE",
                                    LegacyConversions.toFolderType(folderType)
                                )
                            }
                            if (hasMediaType) {
                                bundle.putLong(
                                    "androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT",
                                    mediaType!!.toLong()
                                )
                            }
                        }
                        // Browser action ids are stored as a copied string list.
                        if (!browseIds.isEmpty()) {
                            if (bundle == null) {
                                bundle = Bundle()
                            }
                            bundle.putStringArrayList(
                                "androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST",
                                ArrayList(browseIds)
                            )
                        }
                        var descriptionTitle = metadata.displayTitle
                        var descriptionText: CharSequence?
                        if (descriptionTitle == null) {
                            val sequences: Array<CharSequence?>?
                            sequences = arrayOfNulls(3)
                            var count = 0
                            var keyIndex = 0
                            // The loop stops after three non-empty values or when the keys run
                            // out; slots not filled stay null, so fewer than three values leave
                            // the later parts null and replace the subtitle with null.
                            while (count < 3) {
                                val keys = MetadataKeys.DESCRIPTION_KEYS
                                if (keyIndex >= keys.size) {
                                    break
                                }
                                val nextKeyIndex = keyIndex + 1
                                val key = keys.get(keyIndex)
                                // Keys other than the seven listed map to null and are skipped.
                                val value: CharSequence? = when (key) {
                                    "android.media.metadata.ARTIST" -> {
                                        metadata.artist
                                    }

                                    "android.media.metadata.WRITER" -> {
                                        metadata.writer
                                    }

                                    "android.media.metadata.DISPLAY_SUBTITLE" -> {
                                        displaySubtitle
                                    }

                                    "android.media.metadata.COMPOSER" -> {
                                        metadata.composer
                                    }

                                    "android.media.metadata.ALBUM" -> {
                                        metadata.albumTitle
                                    }

                                    "android.media.metadata.TITLE" -> {
                                        metadataTitle
                                    }

                                    "android.media.metadata.ALBUM_ARTIST" -> {
                                        metadata.albumArtist
                                    }

                                    else -> {
                                        null
                                    }
                                }
                                // TextUtils.isEmpty treats both null and zero-length values as
                                // empty.
                                if (!TextUtils.isEmpty(value)) {
                                    sequences[count] = value
                                    count++
                                }
                                keyIndex = nextKeyIndex
                            }
                            descriptionTitle = sequences[0]
                            displaySubtitle = sequences[1]
                            descriptionText = sequences[2]
                        } else {
                            // With a display title, the description comes from the metadata and
                            // the separate metadata title is kept in the extras under its own key,
                            // so it is still carried when the display title is used as the title.
                            descriptionText = metadata.description
                            if (bundle == null) {
                                bundle = Bundle()
                            }
                            bundle!!.putCharSequence(
                                "androidx.media3.mediadescriptioncompat.title", metadataTitle
                            )
                        }
                        val artworkUri = metadata.artworkUri
                        val mediaUri = item.requestMetadata.mediaUri
                        val description = MediaDescription(
                            mediaId, descriptionTitle, displaySubtitle, descriptionText, bitmap1, artworkUri, bundle, mediaUri
                        )
                        // The queue position is the item's index in the list.
                        val position: Long = if (i == -1) -1L else i.toLong()
                        list.add(
                            QueueItem(
                                null, description, position
                            )
                        )
                    }
                    // The queue is set once, with items in the same order as the expected list.
                    LegacyStub.setQueue((collector.stub as LegacyStub?)!!.sessionCompat, list)
                }
            }

            20 -> {
                // Kind 20 resolves the controller through the host's delegate and stores the
                // result in the shared reference before opening the signal, so a waiter released
                // by the signal reads the stored value.
                val store = this.receiver as SessionHost
                val reference = this.argOne as AtomicReference<Any?>
                val controller = this.argTwo as ControllerInfo?
                val latch = this.argThree as Signal
                reference.set(store.delegate.resolve(controller))
                latch.open()
            }

            21 -> {
                // Kind 21 handles a controller's connection request: it asks the session to accept
                // it, registers the controller, builds the connection state and hands it to the
                // controller's callback.
                val server = this.receiver as SessionStub
                val controller = this.argOne as ControllerInfo
                val session = this.argTwo as SessionImpl
                val callback = this.argThree as ControllerCallback?
                val controllers = server.connectedControllers
                // The connection is rejected on every way out except a completed hand-off of the state.
                var accepted = false
                try {
                    // The controller leaves the pending set on every path, including the early
                    // returns below.
                    server.pendingControllers.remove(controller)
                    if (session.isReleased()) {
                        // A released session returns here; the finally block then rejects the
                        // connection.
                        return
                    }
                    val controllerRecord = controller.stub as ControllerStub
                    val binder = controllerRecord.callback.asBinder()
                    // A refusal ends the request unless the controller is trusted; a trusted
                    // controller is connected anyway with a substitute accepted result that grants
                    // empty session and player commands and no layout, buttons or extras.
                    var connectionResult: ConnectionResult = session.onConnect(controller)
                    val allowed = connectionResult.accepted
                    if (!allowed && !controller.trusted) {
                        return
                    }
                    if (!allowed) {
                        val defaultSession = SessionCommandSet.EMPTY
                        val defaultParams = CommandSet.EMPTY
                        connectionResult =
                            ConnectionResult(true, defaultSession, defaultParams, null, null, null)
                    }
                    // A repeated request is only logged; the controller is still added again with
                    // the new commands.
                    if (controllers.isConnected(controller)) {
                        Log.warn(
                            "MediaSessionStub",
                            "Controller $controller has sent connection request multiple times"
                        )
                    }
                    controllers.addController(
                        binder,
                        controller,
                        connectionResult.sessionCommands,
                        connectionResult.playerCommands
                    )
                    // A controller that has no sequencer after being added is rejected through the
                    // finally block.
                    val sequencer = controllers.getSequencer(controller)
                    if (sequencer == null) {
                        Log.warn("MediaSessionStub", "Ignoring connection request from unknown controller info")
                        return
                    }
                    val player = session.player
                    val playerInfo = session.playerInfo
                    val playerCommands = connectionResult.playerCommands
                    val filteredInfo = server.filterPlayerInfo(playerInfo)
                    val sessionToken =
                        (session.legacyStub.sessionCompat.impl as CompatSessionImpl).token.platformToken
                    // Layout, buttons and extras from the connection result take precedence; each
                    // falls back to the session's own value when the result leaves it null.
                    val layout = if (connectionResult.layout != null) {
                        connectionResult.layout
                    } else {
                        session.layout
                    }
                    val buttons = if (connectionResult.buttons != null) {
                        connectionResult.buttons
                    } else {
                        session.buttons
                    }
                    val launchIntent = session.launchIntent
                    val sessionCommands = connectionResult.sessionCommands
                    val availableCommands = player.availableCommands()
                    val sessionInfo = session.sessionInfo
                    val tokenInfo = sessionInfo.tokenInfo
                    // The token extras are copied into a new bundle.
                    val sessionBundle = Bundle(tokenInfo.extras)
                    val bundleExtras = if (connectionResult.extras != null) {
                        connectionResult.extras
                    } else {
                        session.sessionExtras
                    }
                    val connectionInfo = ConnectionState(
                        1009000300,
                        8,
                        server,
                        null,
                        layout,
                        buttons,
                        launchIntent,
                        sessionCommands,
                        playerCommands,
                        availableCommands,
                        sessionBundle,
                        bundleExtras,
                        filteredInfo,
                        sessionToken
                    )
                    // The session is checked again after the state is built; a release found here
                    // rejects the connection.
                    if (session.isReleased()) {
                        return
                    }
                    try {
                        // The sequence number is taken from the controller's sequencer just before
                        // the hand-off and passed as the first argument of onConnected.
                        val resultCode = sequencer.nextSequenceNumber()
                        val bundle2: Bundle?
                        if (callback is InProcessCallback) {
                            bundle2 = Bundle()
                            bundle2.putBinder(ConnectionState.BINDER_KEY, InProcessBinder(connectionInfo))
                        } else {
                            bundle2 = connectionInfo.toBundle(controller.interfaceVersion)
                        }
                        callback!!.onConnected(resultCode, bundle2)
                        // accepted is set only after onConnected returns, so a RemoteException or
                        // any other throw from the hand-off leaves the finally block to reject.
                        accepted = true
                    } catch (e2: RemoteException) {
                        // A failed hand-off leaves the connection rejected.
                    }
                    if (accepted && (!session.restrictLegacy || !SessionImpl.isLegacyController(controller))) {
                        session.callback!!
                    }
                } finally {
                    if (!accepted) {
                        ConnectionHelper.rejectConnection(callback)
                    }
                }
            }

            22 -> {
                // Kind 22 lets the consumer process the future unless the session is released,
                // then settles the settable future: null on success or when skipped, the thrown
                // error otherwise.
                val target = this.receiver as SessionImpl
                val completer = this.argOne as SettableFuture<Any?>?
                val handler = this.argTwo as FutureConsumer?
                val future = this.argThree as ListenableFuture<*>?
                if (target.isReleased()) {
                    completer!!.set(null)
                } else {
                    try {
                        handler!!.accept(future)
                        completer!!.set(null)
                    } catch (e1: Throwable) {
                        completer!!.setException(e1)
                    }
                }
            }

            else -> {
                // Every other kind runs the player task with the session's player, the controller
                // and the items, but only while the session is not released; a released session
                // makes the run do nothing.
                val target = this.receiver as SessionImpl
                val callback = this.argOne as PlayerTask?
                val controller = this.argTwo as ControllerInfo?
                val items = this.argThree as List<*>?
                if (!target.isReleased()) {
                    callback!!.execute(target.player, controller, items)
                }
            }
        }
    }
}
