/*
 * Runs one of many unrelated background jobs behind a single Callable, chosen by an integer
 * selector and fed two untyped slots that each branch casts to the types it needs. call() switches
 * on taskId: 0 through 20 each have a branch, and any other value, negatives included, falls to
 * the ZIP animation branch. A mismatched owner or argument surfaces as a ClassCastException from
 * call(). Some branches create further DispatchTask instances: branch 4 hands branch 16 to the
 * Remote Config executor, and branch 6 queues branch 0 on the Firestore async queue for cache-only
 * reads. The three fields are set once in the constructor, so an instance can be submitted again.
 */
package app.firebase.tasks

import app.ads.RadioButtonContent
import app.analytics.AnalyticsModule
import app.animation.CompositionFactory
import app.animation.ThreadPoolMemory
import app.bolts.BoltsExecutors
import app.cache.CacheRemover
import app.cache.CustomSignals
import app.cachekeys.CacheKey
import app.cachestore.CacheStorage
import app.common.PreferencesStore
import app.configstore.ConfigCacheClient
import app.configstore.ConfigContainer
import app.continuations.QueryContinuation
import app.core.AppInstance
import app.core.Timestamp
import app.firestore.collection.DocumentKeySet
import app.firestore.collection.DocumentMap
import app.firestore.local.LocalStore
import app.firestore.local.OverlayCache
import app.firestore.local.RemoteDocumentCache
import app.firestore.model.DocumentKey
import app.firestore.model.MutableDocument
import app.firestore.mutation.FieldMask
import app.firestore.mutation.PatchMutation
import app.firestore.pipeline.FirestoreQueryRequest
import app.firestore.util.AsyncQueue
import app.firestore.util.TaskExecutors
import app.imageload.BitmapRepository
import app.imageload.ByteDataSource
import app.imageload.DataSpec
import app.reactcallbacks.ReloadCompletion
import app.reactcallbacks.ReloadContinuation
import app.reactcallbacks.ResultContinuation
import app.remoteconfig.RemoteConfig
import app.settings.FetchSettings
import app.strings.Strings
import app.tasks2.QueryGetListener
import app.tasks2.QuerySnapshot
import app.tasks2.Source
import app.util.Ordinals
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.runtime.ReactHostImpl
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider
import com.google.firebase.appcheck.debug.internal.ExchangeDebugTokenRequest
import com.google.firebase.firestore.FirebaseFirestore
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import io.invertase.firebase.firestore.NativeRNFBTurboFirestoreDocument
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Date
import java.util.Objects
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream
import org.json.JSONObject

/**
 * Callable that runs one of several background operations, selected by [taskId],
 * on the given [owner] and [argument].
 */
class DispatchTask(
    @JvmField val taskId: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?
) : Callable<Any?> {

    /**
     * Dispatches on taskId and returns that branch's result, or null for the branches that only
     * have side effects; exceptions from a branch propagate unchanged to the executor or Task
     * running this Callable.
     */
    @Throws(Exception::class)
    override fun call(): Any? {
        return when (taskId) {
            0 -> {
                val scheduler = owner as QueryClient
                val item = argument as CoreQuery
                // The local store gives back both the cached documents and the keys the remote
                // side has confirmed. Both feed a fresh QueryView, so the snapshot reflects cache
                // state only, with no network round trip.
                val workState = (scheduler.localStore as LocalStore).executeQuery(item, true)
                val executor = workState.remoteKeys as DocumentKeySet
                val task = QueryView(item, executor)
                val binding = workState.documents as DocumentMap
                val callable = task.computeDocChanges(binding, null)
                // Changes are computed against an empty starting view and applied at once, so the
                // returned snapshot holds every matching cached document.
                task.applyChanges(callable, null, false).snapshot as AudioFocusManager
            }
            1 -> {
                val scheduler = owner as QueryClient
                val item = argument as DocumentKey
                val coordinator = (scheduler.localStore as LocalStore).localDocuments
                val entry = (coordinator.overlayCache as OverlayCache).getOverlay(item)
                // With no overlay, or a PatchMutation overlay that edits an existing document, the
                // base comes from the remote document cache. Any other overlay type starts from an
                // invalid document, so the remote cache is not read.
                val opening = if (entry == null || entry.mutation is PatchMutation) {
                    (coordinator.remoteDocumentCache as RemoteDocumentCache).get(item)
                } else {
                    MutableDocument.newInvalidDocument(item)
                }
                if (entry != null) {
                    // The pending overlay is applied with an empty field mask and the current time
                    // as its local write time.
                    entry.mutation.applyToLocalView(opening, FieldMask.EMPTY, Timestamp(Date()))
                }
                opening
            }
            2 -> {
                val module = owner as AnalyticsModule
                val enabled = argument as Boolean
                val instance = FirebaseAnalytics.getInstance(module.context as Context)
                // The Boolean is handed straight to the analytics instance; this branch always
                // returns null.
                instance.a.zzq(enabled)
                null
            }
            3 -> {
                val module = owner as AnalyticsModule
                val userId = argument as String?
                FirebaseAnalytics.getInstance(module.context as Context).a.zzo(userId)
                null
            }
            4 -> {
                val bundle = owner as Bundle
                val app = argument as AppInstance
                val builder = FetchSettings(2)
                if (bundle.containsKey("minimumFetchInterval")) {
                    // The Double from the JS bridge is truncated toward zero, so 3600.9 becomes
                    // 3600 seconds. This interval is not range-checked here.
                    builder.setMinimumFetchIntervalInSeconds(bundle.getDouble("minimumFetchInterval").toLong())
                }
                if (bundle.containsKey("fetchTimeout")) {
                    val fetchTimeout = bundle.getDouble("fetchTimeout").toLong()
                    // Only negative timeouts are rejected; 0 is accepted. For example, -5.0
                    // becomes -5 and throws before anything is persisted.
                    if (fetchTimeout < 0L) {
                        throw IllegalArgumentException(
                            String.format(
                                "Fetch connection timeout has to be a non-negative number. %d is an invalid argument",
                                fetchTimeout
                            )
                        )
                    }
                    builder.fetchTimeoutInSeconds = fetchTimeout
                }
                val remoteConfig = RemoteConfig.getInstance(app)
                val settings = FetchSettings(builder)
                // Persisting the settings is done by task 16 on the config executor
                Tasks.call(remoteConfig.executor, DispatchTask(16, remoteConfig, settings))
                null
            }
            5 -> {
                val firestore = owner as FirebaseFirestore
                val snapshot = argument as ReadableArray
                NativeRNFBTurboFirestoreDocument.d(firestore, snapshot)
            }
            6 -> {
                val pipeline = owner as FirestoreQueryRequest
                val source = argument as Source
                val query = pipeline.query
                val planning = query.definition
                // The query is rejected before any work when its limit type matches 2 and it has
                // no explicit orderBy.
                if (Ordinals.equal(planning.limitType, 2) && planning.explicitOrderBy.isEmpty()) {
                    throw IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause")
                }
                val issue: Task<*>
                if (source == Source.CACHE) {
                    val provider = query.firestore.clientProvider
                    // Locking the provider keeps client configuration and the enqueue together, so
                    // the client cannot be swapped between ensureClientConfigured and reading
                    // provider.client.
                    val localTask = synchronized(provider) {
                        provider.ensureClientConfigured()
                        val client = provider.client as QueryClient
                        val coreQuery = CoreQuery(query.definition)
                        client.verifyNotTerminated()
                        val queue = client.asyncQueue as AsyncQueue
                        val lookup = DispatchTask(0, client, coreQuery)
                        // Branch 0 of this class runs on the Firestore async queue, and the Task
                        // from enqueue carries its snapshot result.
                        queue.executor.enqueue(lookup)
                    }
                    issue = localTask.continueWith(TaskExecutors.DIRECT, QueryContinuation(query, 7))
                } else {
                    val resultSource = TaskCompletionSource<Any?>()
                    val registrationSource = TaskCompletionSource<Any?>()
                    // All three options are on, so the listener also sees metadata-only events
                    // and, when online, waits for a synced result instead of a cached one.
                    val options = ListenOptions(0)
                    options.includeDocumentMetadataChanges = true
                    options.includeQueryMetadataChanges = true
                    options.waitForSyncWhenOnline = true
                    // The registration is stored in its own completion source, which is also
                    // handed to QueryGetListener.
                    registrationSource.setResult(
                        query.addSnapshotListener(
                            TaskExecutors.DIRECT,
                            options,
                            QueryGetListener(resultSource, registrationSource, source, 1)
                        )
                    )
                    issue = resultSource.task
                }
                // Tasks.await blocks this thread until the cache read or listener finishes, so
                // this branch must run on a background thread; Tasks.await throws when called on
                // the main thread.
                val query2 = Tasks.await(issue) as QuerySnapshot
                com.bumptech.glide.e_2.k0(pipeline.firestoreInstance, null, "get", query2, null)
            }
            7 -> {
                val settings = owner as Map<*, *>
                val namespace = argument as String
                val store = PreferencesStore.instance
                if (settings.containsKey("cacheSizeBytes")) {
                    val cacheSize = settings["cacheSizeBytes"] as Double?
                    val key = "firebase_firestore_cache_size_" + namespace
                    // A present key whose value is null makes requireNonNull throw. Kotlin's
                    // Double.toInt truncates and saturates, so 104857600.0 stays 104857600 while
                    // 1.0E10 becomes Int.MAX_VALUE.
                    val intValue = Objects.requireNonNull(cacheSize)!!.toInt()
                    // Each setting is written only if its key is present, under a key ending in
                    // the namespace. apply() saves asynchronously, so the write may still be
                    // pending when this returns.
                    store.getPreferences().edit().putInt(key, intValue).apply()
                }
                if (settings.containsKey("host")) {
                    val key = Strings.concat("firebase_firestore_host_", namespace)
                    val host = settings["host"] as String?
                    store.getPreferences().edit().putString(key, host).apply()
                }
                if (settings.containsKey("persistence")) {
                    store.putBoolean(Strings.concat("firebase_firestore_persistence_", namespace), settings["persistence"] as Boolean?)
                }
                if (settings.containsKey("ssl")) {
                    store.putBoolean(Strings.concat("firebase_firestore_ssl_", namespace), settings["ssl"] as Boolean?)
                }
                if (settings.containsKey("serverTimestampBehavior")) {
                    val key = Strings.concat("firebase_firestore_server_timestamp_behavior_", namespace)
                    val behavior = settings["serverTimestampBehavior"] as String?
                    store.getPreferences().edit().putString(key, behavior).apply()
                }
                null
            }
            8 -> {
                val remover = owner as CacheRemover
                val key = argument as CacheKey
                try {
                    // The key comes out of the in-memory index before the stored entry is deleted;
                    // if delete throws, the index entry is already gone.
                    remover.entryIndex.remove(key)
                    (remover.storage as CacheStorage).delete(key)
                    null
                } catch (th: Throwable) {
                    throw th
                }
            }
            9 -> {
                val repository = owner as BitmapRepository
                val data = argument as ByteArray
                val size = data.size
                val options = repository.maxDimension
                val bitmap = RadioButtonContent.decodeBitmap(size, options, data)
                // Bitmap.asShared exists only from API 31, so on older devices the decoded bitmap
                // is returned as is, even when shareBitmaps is set.
                if (repository.shareBitmaps && Build.VERSION.SDK_INT >= 31) bitmap.asShared() else bitmap
            }
            10 -> {
                val repository = owner as BitmapRepository
                val uri = argument as Uri
                val delegate = repository.sourceFactory.createSource()
                val bitmap: Bitmap = try {
                    val m = DataSpec(uri)
                    val reader = delegate as ByteDataSource
                    reader.open(m)
                    var localBuffer = ByteArray(1024)
                    var offset = 0
                    var readCount = 0

                    // Read the whole stream, doubling the buffer whenever it is full
                    while (readCount != -1) {
                        // The buffer grows before each read, so the read length is never zero. A
                        // 3000-byte stream fills 1024 bytes, grows to 2048 and fills, grows to
                        // 4096, reads the last 952 bytes, then sees -1. copyOf then trims it to
                        // 3000.
                        if (offset == localBuffer.size) {
                            localBuffer = Arrays.copyOf(localBuffer, localBuffer.size * 2)
                        }
                        readCount = reader.read(localBuffer, offset, localBuffer.size - offset)
                        if (readCount != -1)
                            offset += readCount
                    }
                    val bytes = Arrays.copyOf(localBuffer, offset)
                    val decoded = RadioButtonContent.decodeBitmap(bytes.size, repository.maxDimension, bytes)
                    if (repository.shareBitmaps && Build.VERSION.SDK_INT >= 31) decoded.asShared() else decoded
                } catch (e: Throwable) {
                    (delegate as ByteDataSource).close()
                    throw e
                }
                (delegate as ByteDataSource).close()
                bitmap
            }
            11 -> {
                val verifier = owner as DebugAppCheckProvider
                val request = argument as ExchangeDebugTokenRequest
                // The provider and request are passed through, and that call's result is returned.
                DebugAppCheckProvider.b(verifier, request)
            }
            12 -> {
                val context = owner as Context
                val rawIntent = argument as Intent
                // -1 is returned when the service start succeeds. 404 means no service was
                // started, 401 a SecurityException and 402 an IllegalStateException from the start
                // attempt.
                var code: Int = -1

                val wrapper = com.google.firebase.messaging.w_2.z()
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                (wrapper.e as ArrayDeque<Intent>).offer(rawIntent)
                val wakeIntent = Intent("com.google.firebase.MESSAGING_EVENT")
                wakeIntent.setPackage(context.packageName)
                var candidate: String? = null
                // Resolve the messaging service class once and cache it on the wrapper
                synchronized(wrapper) {
                    val cachedName = wrapper.b as String?
                    if (cachedName != null) {
                        candidate = cachedName
                    } else {
                        val infoOrNull = context.packageManager.resolveService(wakeIntent, 0)
                        val serviceInfo = infoOrNull?.serviceInfo
                        if (serviceInfo == null) {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement"
                            )
                        } else if (context.packageName == serviceInfo.packageName && serviceInfo.name != null) {
                            // A relative class name is made absolute with the package name, so
                            // package "p" with ".Svc" gives "p.Svc". A service in another package
                            // is never cached or enforced.
                            wrapper.b = if (serviceInfo.name.startsWith(".")) context.packageName + serviceInfo.name else serviceInfo.name
                            candidate = wrapper.b as String?
                        } else {
                            Log.e(
                                "FirebaseMessaging",
                                "Error resolving target intent service, skipping classname enforcement. Resolved service was: " +
                                    serviceInfo.packageName + "/" + serviceInfo.name
                            )
                        }
                    }
                }

                candidate?.let {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: $it")
                    }
                    // Pinning the class makes the intent explicit, so only this app's resolved
                    // service receives it.
                    wakeIntent.setClassName(context.packageName, it)
                }
                try {
                    val serviceName: ComponentName? =
                        if (wrapper.G(context)) com.google.firebase.messaging.E_2.b(context, wakeIntent)
                        else context.startService(wakeIntent).also {
                            Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                        }

                    if (serviceName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                        code = 404
                    }
                } catch (e: SecurityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                    code = 401
                } catch (e: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
                    code = 402
                }
                code
            }
            13 -> {
                val diagnostics = owner as AndroidDiagnosticEventRepository
                @Suppress("UNCHECKED_CAST")
                val events = argument as List<Nothing>
                // The repository and event list are passed through, and that call's result is
                // returned.
                AndroidDiagnosticEventRepository.a(diagnostics, events)
            }
            14 -> {
                val executor = owner as Callable<*>
                @Suppress("UNCHECKED_CAST")
                val operation = argument as () -> Any?
                com.vungle.ads.internal.executor.e_2.a_2.a(executor, operation)
            }
            15 -> {
                val fetchState = owner as RemoteConfig
                val attributesMap = argument as CustomSignals
                val store = fetchState.metadataClient
                val updates = attributesMap.signals
                synchronized(store.customSignalsLock) {
                    val signals = store.getCustomSignals()
                    var changed = false

                    for (entry in updates.entries) {
                        val key = entry.key as String
                        val value = entry.value as String?
                        if (key.length <= 250 && (value == null || value.length <= 500)) {
                            val changeKey = if (value != null) {
                                // put returns the previous value, so an entry counts as changed
                                // only when that value differs. A null value removes the key and
                                // counts as changed only if the key was there.
                                !Objects.equals(signals.put(key, value), value)
                            } else {
                                signals.remove(key) != null
                            }
                            changed = changed or changeKey
                            continue
                        }
                        Log.w(
                            "FirebaseRemoteConfig",
                            String.format(
                                "Invalid custom signal: Custom signal keys must be %d characters or less, and values must be %d characters or less.",
                                250,
                                500
                            )
                        )
                        return null
                    }

                    // An update that changes nothing skips the size check and the write.
                    if (!changed) {
                        return null
                    }

                    // The 100-entry cap applies to the merged map, not just this update. With 99
                    // stored signals, adding two new keys gives 101 and the write is dropped.
                    if (signals.size > 100) {
                        Log.w(
                            "FirebaseRemoteConfig",
                            String.format(
                                "Invalid custom signal: Too many custom signals provided. The maximum allowed is %d.",
                                100
                            )
                        )
                        return null
                    }

                    val signalsString = JSONObject(signals).toString()
                    // commit() writes synchronously while the lock is held, so a concurrent update
                    // cannot save an older map over this one.
                    store.preferences.edit().putString("customSignals", signalsString).commit()
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Keys of updated custom signals: " + store.getCustomSignals().keys
                    )
                }
                null
            }
            16 -> {
                val reqs = owner as RemoteConfig
                val reqss = argument as FetchSettings
                val requesss = reqs.metadataClient
                // Both values go out in one commit under frcInfoLock, so a reader holding that
                // lock never sees one setting updated without the other.
                synchronized(requesss.frcInfoLock) {
                    requesss.preferences
                        .edit()
                        .putLong("fetch_timeout_in_seconds", reqss.fetchTimeoutInSeconds)
                        .putLong("minimum_fetch_interval_in_seconds", reqss.minimumFetchIntervalInSeconds)
                        .commit()
                }
                null
            }
            // Branch 17 is in writeToFile below.
            17 -> writeToFile()
            18 -> {
                val host = owner as ReactHostImpl
                val reason = argument as String
                val destroyTask = host.w
                val executor = host.d
                // When destroyTask is non-null, the reload is chained after it on the host
                // executor. If chaining yields null, host.g(reason) is called directly.
                val reloadTask = if (destroyTask != null) {
                    host.n.k("reload()", "Waiting for destroy to finish, before reloading React Native.")
                    destroyTask.continueWithTask(ReloadContinuation(host, reason, 3), executor) ?: host.g(reason)
                } else {
                    host.g(reason)
                }
                // The reload result passes through ResultContinuation on the immediate executor,
                // then through ReloadCompletion on the host executor, and the resulting Task is
                // returned.
                reloadTask
                    .continueWithTask(ResultContinuation(1), BoltsExecutors.IMMEDIATE)
                    .continueWithTask(ReloadCompletion(host, 1), executor)
            }
            19 -> {
                val temp = owner as ThreadPoolMemory
                val myArgument = argument as String
                // With caching on, the cache key is "asset_" plus the asset name, so "anim.json"
                // uses "asset_anim.json"; with caching off, the key is null.
                if (temp.cacheEnabled) {
                    val baseContext = temp.context
                    val assetExtension = CompositionFactory.taskCache
                    CompositionFactory.fromAsset(baseContext, myArgument, "asset_$myArgument")
                } else {
                    CompositionFactory.fromAsset(temp.context, myArgument, null)
                }
            }
            20 -> {
                val body = owner as InputStream
                val bodyString = argument as String
                // The string is passed on with the stream, and the result of fromJsonInputStream
                // is returned.
                CompositionFactory.fromJsonInputStream(body, bodyString)
            }
            else -> {
                val body = owner as ZipInputStream
                val bodyString = argument as String
                // This is also the fallback for every taskId outside 0 to 20.
                CompositionFactory.fromZipStream(null, body, bodyString)
            }
        }
    }

    /**
     * Serializes the container JSON and writes it to the storage file as UTF-8, then returns null.
     * IOException from opening or writing reaches the caller.
     */
    @Throws(IOException::class)
    private fun writeToFile(): Any? {
        val manager = owner as ConfigCacheClient
        val dir = argument as ConfigContainer
        val storage = manager.storageClient
        // Holding the storage lock means two writers cannot interleave bytes in the same file.
        synchronized(storage) {
            val outputStream = storage.context
                .openFileOutput(storage.fileName, Context.MODE_PRIVATE)
            try {
                val content = dir.containerJson.toString()
                outputStream.write(content.toByteArray(Charsets.UTF_8))
            } finally {
                // The stream is closed even if write throws, and that exception still propagates.
                outputStream.close()
            }
        }
        return null
    }
}
