/*
 * Bundles many unrelated behaviours into one class. Each constructor sets kind and fills the
 * untyped slots first and second, plus flag, with the objects one behaviour needs, and that
 * behaviour's methods cast the slots back to those types. Calling a method written for another
 * constructor's layout fails at the cast. The behaviours are a transport listener, a text-field
 * selection drag observer, write-batch field validation, a codec adapter factory, biometric cipher
 * authentication, request tracking, playback-resumption callbacks and a connectivity monitor
 * reached through getInstance. The meaning of flag changes with the behaviour: for example
 * shutdown seen, committed, registered or in progress.
 */
package app.core

import adjust.Adjustment
import android.app.Activity
import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.util.Log
import android.view.Surface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.W_2
import async.Builders
import async.DispatcherHolder
import async.Scope
import async.Task
import auth.AuthenticationException
import backcallbacks.BackCallback
import backhandling.BackCollector
import biometric.AuthManager
import biometricsupport.AuthManagerInjector
import builders.TextFormat
import rpc.CallStatus
import channel.TransportRecord
import channels.BufferedQueue
import channels.OverflowPolicy
import checker.ConstructorEquality
import codec.AdapterFactory
import codec.AsyncEnqueuer
import codec.BufferEnqueuer
import codec.CodecInfo
import codecadapter.AsyncCodecAdapter
import codecsync.SyncEnqueuer
import com.bumptech.glide.e_2
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.A_2
import com.google.common.util.concurrent.FutureCallback
import com.google.firebase.firestore.FirebaseFirestore
import config.AdapterConfig
import descriptors.CallableMember
import descriptors.TypeParameter
import docs.DocumentRef
import docs.WriteOptions
import enums.EnumOrdinals
import equivalence.DescriptorEquivalence
import events.PointerBatch
import filters.CandidateFilter
import focus.FocusTarget
import forms.BiometricPromptHelper
import forms.FieldValue
import java.io.IOException
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import javax.crypto.Cipher
import layouts.Marker
import layouts.SelectableInfo
import loaderdata.DataLoader
import loaders.LoadCallbacks
import loading.MainLoader
import matchers.ParameterOwnerCheck
import memo.MemoizedSupplier
import mutation.FieldTransformSpec
import mutation.TransformOp
import mutation.WritePrecondition
import netcallbacks.DefaultNetworkCallback
import noisy.NoisyListener
import noisy.NoisyReceiver
import parsing.ParseState
import paths.FieldPathRef
import pointer.PointerChange
import pointer.PointerIds
import pointersource.PointerSource
import prompt.PromptResult
import prompttasks.AuthenticateBlock
import providers.ActivityModule
import queues.ByteQueue
import ranges.TextSpan
import registry.Registry
import requests.TrackedRequest
import scopes.Candidate
import scopes.ScopeNode
import selection.Adjustments
import selection.CrossState
import selection.MouseDragObserver
import selection.SelectionRecord
import selection.TextFieldSelection
import session.ControllerEntry
import session.ItemsWithPosition
import session.SessionImpl
import session.SessionUtils
import sources.SourceHandle
import strings.StringJoin
import support.NetworkMonitor
import support.ParsedData
import suppliers.ServiceSupplier
import textinput.HandleMode
import threads.ThreadSupplier
import transport.ClientTransport
import transport.Instrumented
import transport.ListenerTask
import transport.SubchannelState
import transport.TerminationTask
import transport.TransportListener
import typesystem.ConstructorRef
import util.Logger
import util.PlaybackUtil

/**
 * Implements the listener and callback interfaces of every behaviour at once, but for a given
 * instance only the members that match its constructor's slot layout are meaningful.
 */
class SessionHolder : Observer<Any?>, ConstructorEquality, FutureCallback<Any?>, MouseDragObserver, CandidateFilter,
    AdapterFactory, TransportListener {

    // Selects which of the combined behaviours this instance serves.
    @JvmField
    val kind: Int

    /**
     * Primary slot, typed by the constructor. Examples are a ClientTransport, a NetworkMonitor, a
     * FirebaseFirestore, or the TextSpan stored once a multi-click selection starts.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot, likewise typed by the constructor, such as a SubchannelState,
     * TextFieldSelection, pending-mutation list or HashSet.
     */
    @JvmField
    var second: Any? = null

    /**
     * State bit whose meaning varies with the layout. transportShutdown sets it, a multi-click
     * onStart sets it, a successful register sets it, and it stays true while openAuthenticator
     * runs.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * General constructor for kinds whose slots are filled as given. The next overload stores the
     * same fields with a different parameter order and requires second to be Comparable.
     */
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Comparable<*>?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
    }

    /**
     * Biometric layout. first holds the React context used to check support and build the prompt,
     * and second holds the registry from which openAuthenticator fetches the activity module.
     */
    constructor(context: ReactApplicationContext, moduleRegistry: Registry) {
        kind = 17
        first = context
        second = moduleRegistry
    }

    /**
     * Request-tracker layout for every kind except 9. first is a set backed by a WeakHashMap, so
     * its entries can disappear once nothing else references them. second is a plain HashSet that
     * holds strong references. clearAndRemove consults both. Kind 9 leaves both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {}
            else -> {
                first = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
                second = HashSet<Any?>()
            }
        }
    }

    /**
     * Pointer layout: isPressed searches the changes of the stored batch for one pointer id.
     */
    constructor(source: PointerSource, event: PointerBatch) {
        kind = 5
        first = source
        second = event
    }

    /**
     * Noisy-receiver layout. It keeps the application context rather than the caller's context and
     * hands this holder to the receiver. unregister acts only while flag is true.
     */
    constructor(context: Context, handler: Handler, listener: NoisyListener) {
        kind = 3
        first = context.applicationContext
        second = NoisyReceiver(this, handler, listener)
    }

    /**
     * Write-batch layout. set appends parsed mutations to the list in second, and
     * verifyNotCommitted rejects further use once flag is true.
     */
    constructor(firestore: FirebaseFirestore) {
        kind = 1
        second = ArrayList<Any?>()
        flag = false
        first = firestore
    }

    /**
     * Connectivity layout used by getInstance. The service lookup is wrapped in a MemoizedSupplier
     * so the manager is obtained once and reused. second is the set that must be non-empty before
     * register does anything.
     */
    constructor(context: Context) {
        kind = 0
        second = HashSet<Any?>()
        val serviceSupplier = ServiceSupplier(context, 1)
        val managerSupplier = MemoizedSupplier(serviceSupplier)
        val relay = ConnectivityRelay(this)
        first = NetworkMonitor(managerSupplier, relay)
    }

    constructor(source: SourceHandle) {
        kind = 16
        first = source
        second = ByteQueue(14)
    }

    /**
     * Codec-factory layout. first supplies the adapter's callback thread and second the queueing
     * thread for the async enqueuer. flag starts true, which lets createAdapter choose the
     * synchronous enqueuer on SDK 36 and above.
     */
    constructor(callbackThreads: ThreadSupplier, queueingThreads: ThreadSupplier) {
        kind = 15
        first = callbackThreads
        second = queueingThreads
        flag = true
    }

    /**
     * Back-handling layout. first is a buffered queue that suspends senders on overflow, and
     * second is the job launched in scope that collects through BackCollector. cancel tears down
     * both.
     */
    constructor(scope: Scope, flag: Boolean, function: Function2<Any?, Any?, Any?>, callback: BackCallback) {
        kind = 8
        this.flag = flag
        first = BufferedQueue(-2, OverflowPolicy.SUSPEND)
        second = Builders.launch(scope, null, null, BackCollector(callback, function, this, null, 15), 3)
    }

    /**
     * Loader-observer layout: onChanged hands each result from the loader to the callbacks.
     */
    constructor(loader: DataLoader, callbacks: LoadCallbacks) {
        kind = 4
        flag = false
        first = loader
        second = callbacks
    }

    /**
     * Selection-observer layout. second is the field's selection manager, and first stays null
     * until a multi-click onStart stores its range there.
     */
    constructor(manager: TextFieldSelection) {
        kind = 13
        second = manager
        flag = true
    }

    /**
     * Transport-listener layout. flag starts false and becomes true in transportShutdown, and
     * transportTerminated requires that.
     */
    constructor(subchannel: SubchannelState, transport: ClientTransport) {
        kind = 18
        second = subchannel
        flag = false
        first = transport
    }

    /**
     * Playback-resumption layout. flag decides whether the controller in first gets a play request
     * after the future completes. The marker argument is not stored.
     */
    constructor(session: SessionImpl, controller: ControllerEntry, flag: Boolean, marker: Marker?) {
        kind = 10
        second = session
        first = controller
        this.flag = flag
    }

    constructor(value: Any?) {
        kind = 19
        first = value
    }

    /**
     * The update is posted to the subchannel's sync context rather than run inline, so it takes
     * its turn with the other work queued there.
     */
    fun transportInUse(inUse: Boolean) {
        val subchannel = second as SubchannelState
        val transport = first as ClientTransport
        subchannel.syncContext.execute(W_2(2, subchannel, transport, inUse))
    }

    /**
     * Logs the shutdown, then sets flag before posting the listener task. A later
     * transportTerminated therefore passes its check even if that task has not yet run.
     */
    fun transportShutdown(status: CallStatus) {
        val subchannel = second as SubchannelState
        subchannel.logger.log("{0} SHUTDOWN with {1}", 2, (first as ClientTransport).logId(), SubchannelState.describe(status))
        flag = true
        subchannel.syncContext.execute(ListenerTask(15, this, status))
    }

    /**
     * The check on flag throws IllegalStateException unless transportShutdown came first. The
     * method then removes the transport from the channelz transport map by its log id and posts an
     * in-use update with false. When no transport filter is registered, it posts the termination
     * task and returns.
     */
    fun transportTerminated() {
        check(flag) { "transportShutdown() must be called before transportTerminated()." }
        val subchannel = second as SubchannelState
        val logger = subchannel.logger
        val transport: Instrumented = first as ClientTransport
        logger.log("{0} Terminated", 2, transport.logId())
        val removed = subchannel.channelz.transports.remove(transport.logId().id) as TransportRecord?
        val syncContext = subchannel.syncContext
        syncContext.execute(W_2(2, subchannel, transport, false))
        val iterator = subchannel.transportFilters.iterator()
        if (!iterator.hasNext()) {
            syncContext.execute(TerminationTask(this, 1))
            return
        }
        // No transport filter is expected here; any registered one fails.
        if (iterator.next() == null) {
            transport.getAttributes()
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    /**
     * Range computation is delegated to TextFieldSelection.updateSelection, and the packed range
     * is returned. If the result differs from the multi-click span remembered in first, flag is
     * cleared, so onDragDone will not pass that span on. A collapsed result puts the handles in
     * Cursor mode; any other result puts them in Selection mode.
     */
    fun updateSelection(value: FieldValue, position: Long, isStartOfSelection: Boolean, adjustment: Adjustment): Long {
        val manager = second as TextFieldSelection
        val range = TextFieldSelection.updateSelection(manager, value, position, isStartOfSelection, false, adjustment, false, null)
        if (!TextSpan.matches(range, first as TextSpan?)) {
            flag = false
        }
        manager.setHandleMode(if (TextSpan.isCollapsed(range)) HandleMode.Cursor else HandleMode.Selection)
        return range
    }

    /**
     * Empty names are rejected in every case. Names that both start and end with two underscores
     * are rejected only when isWrite is true. For example, "__x__" fails for a write source, while
     * "__x" and "x__" pass this check everywhere.
     */
    fun verifyFieldName(name: String) {
        if (name.isEmpty()) {
            throw createError("Document fields must not be empty")
        }
        if (isWrite() && name.startsWith("__") && name.endsWith("__")) {
            throw createError("Document fields cannot begin and end with \"__\"")
        }
    }

    /**
     * flag marks the batch as committed, and set calls this check before parsing anything.
     */
    fun verifyNotCommitted() {
        if (flag) {
            throw IllegalStateException("A write batch can no longer be used after commit() has been called.")
        }
    }

    /**
     * Identical references are equal immediately. Otherwise only two type parameters can match.
     * They are compared by DescriptorEquivalence, with flag passed as the copies switch and an
     * owner check built from the callables in first and second. Any other pair of declarations is
     * unequal.
     */
    override fun areEqual(c1: ConstructorRef, c2: ConstructorRef): Boolean {
        val allowCopies = flag
        val firstCallable = first as CallableMember
        val secondCallable = second as CallableMember
        if (c1 == c2) {
            return true
        }
        val left = c1.declaration()
        val right = c2.declaration()
        if (left is TypeParameter && right is TypeParameter) {
            val ownerCheck = ParameterOwnerCheck(2, firstCallable, secondCallable)
            return DescriptorEquivalence.INSTANCE.typeParametersEquivalent(left, right, allowCopies, ownerCheck)
        }
        return false
    }

    /**
     * Extends the selection to the drag position only when the field is enabled, has text and has
     * a layout result. It does not request focus, and the return value says whether the drag was
     * consumed.
     */
    override fun onDrag(dragPosition: Long, adjustment: Adjustment): Boolean {
        val manager = second as TextFieldSelection
        if (manager.isEnabled() && manager.currentValue().content.text.length != 0) {
            val state = manager.state
            if (state != null && state.layoutResult() != null) {
                updateSelection(manager.currentValue(), dragPosition, false, adjustment)
                return true
            }
        }
        return false
    }

    /**
     * Only a multi-click onStart sets flag, so a plain drag ends without calling finishDrag.
     * Otherwise the span remembered in first is handed to finishDrag.
     */
    override fun onDragDone() {
        if (flag) {
            TextFieldSelection.finishDrag(second as TextFieldSelection, first as TextSpan?)
        }
    }

    /**
     * Uses the same guards as onDrag, then extends to downPosition with Adjustments.NONE instead
     * of a caller-supplied adjustment.
     */
    override fun onExtend(downPosition: Long): Boolean {
        val manager = second as TextFieldSelection
        if (manager.isEnabled() && manager.currentValue().content.text.length != 0) {
            val state = manager.state
            if (state != null && state.layoutResult() != null) {
                updateSelection(manager.currentValue(), downPosition, false, Adjustments.NONE)
                return true
            }
        }
        return false
    }

    /**
     * Begins a selection gesture. It requests focus when a target exists, records the start
     * position, resets the start offset to -1, enters selection mode and selects with
     * isStartOfSelection true. It returns false with no side effects when the field is disabled,
     * empty or not yet laid out.
     */
    override fun onStart(downPosition: Long, adjustment: Adjustment, clickCount: Int): Boolean {
        val manager = second as TextFieldSelection
        if (manager.isEnabled() && manager.currentValue().content.text.length != 0) {
            val state = manager.state
            if (state != null && state.layoutResult() != null) {
                val focusTarget = manager.focusTarget
                if (focusTarget != null) {
                    FocusTarget.request(focusTarget)
                }
                manager.dragBeginPosition = downPosition
                manager.dragBeginOffset = -1
                manager.enterSelectionMode(true)
                val range = updateSelection(manager.currentValue(), manager.dragBeginPosition, true, adjustment)
                // Multi-click selections are remembered for when the drag ends.
                if (clickCount >= 2) {
                    // Keeping both the flag and the span lets updateSelection clear flag once the
                    // drag produces a different range.
                    flag = true
                    first = TextSpan(range)
                }
                return true
            }
        }
        return false
    }

    /**
     * Unlike onExtend, this does not require the text to be non-empty. Before extending with
     * Adjustments.NONE, it also resets the start offset and requests focus.
     */
    override fun onExtendDrag(dragPosition: Long): Boolean {
        val manager = second as TextFieldSelection
        val state = manager.state
        if (state != null && state.layoutResult() != null && manager.isEnabled()) {
            manager.dragBeginOffset = -1
            val focusTarget = manager.focusTarget
            if (focusTarget != null) {
                FocusTarget.request(focusTarget)
            }
            updateSelection(manager.currentValue(), dragPosition, false, Adjustments.NONE)
            return true
        }
        return false
    }

    /**
     * Linear search for the first change whose id matches pointerId according to PointerIds.same;
     * an absent pointer counts as not pressed. For example, with changes for ids 3 and 7, asking
     * for 7 returns that change's pressed value and asking for 5 returns false.
     */
    fun isPressed(pointerId: Long): Boolean {
        val changes = (second as PointerBatch).changes as List<*>
        val size = changes.size
        var i = 0
        var match: Any?
        while (true) {
            if (i >= size) {
                match = null
                break
            }
            match = changes[i]
            if (PointerIds.same((match as PointerChange).id, pointerId)) {
                break
            }
            i++
        }
        val change = match as PointerChange?
        if (change != null) {
            return change.pressed
        }
        return false
    }

    /**
     * Appends a transform spec for the path to the parse state's transform list in first, keeping
     * the order of calls.
     */
    @Suppress("UNCHECKED_CAST")
    fun addFieldTransform(fieldPath: FieldPathRef, operation: TransformOp) {
        ((first as ParseState).transforms as ArrayList<Any?>).add(FieldTransformSpec(fieldPath, operation))
    }

    /**
     * Maps the status from canAuthenticate to exceptions. -2, -1, 15 and 11 each get their own
     * message, 1 and 12 both report missing hardware, and any other status returns normally.
     */
    @Throws(AuthenticationException::class)
    fun assertBiometricsSupport() {
        val context = first as ReactApplicationContext
        val manager = AuthManager(AuthManagerInjector(context))
        val status = manager.canAuthenticate(15)
        if (status == -2) {
            throw AuthenticationException("Biometric authentication is unsupported")
        }
        if (status == -1) {
            throw AuthenticationException("Biometric authentication status is unknown")
        }
        if (status != 1) {
            if (status == 15) {
                throw AuthenticationException("An update is required before the biometrics can be used")
            }
            if (status == 11) {
                throw AuthenticationException("No biometrics are currently enrolled")
            }
            if (status != 12) {
                return
            }
        }
        throw AuthenticationException("No hardware available for biometric authentication. Use expo-local-authentication to check if the device supports it")
    }

    /**
     * Returns the cipher unchanged when no authentication is required. Otherwise it runs the
     * prompt and returns the cipher from the result's crypto object, throwing if the crypto object
     * or its cipher is absent.
     */
    @Throws(AuthenticationException::class)
    suspend fun authenticateCipher(cipher: Cipher, requiresAuthentication: Boolean, promptTitle: String): Any {
        if (!requiresAuthentication) {
            return cipher
        }
        val result = openAuthenticator(cipher, promptTitle)
        val crypto = (result as PromptResult).cryptoObject
        if (crypto != null) {
            val authenticated = crypto.cipher as Cipher?
            if (authenticated != null) {
                return authenticated
            }
        }
        throw AuthenticationException("Couldn't get cipher from authentication result")
    }

    /**
     * Closes the queue in first with a cancellation cause, then cancels the collecting job in
     * second.
     */
    fun cancel() {
        (first as BufferedQueue).closeWith(true, CancellationException("onBack cancelled"))
        (second as Task).cancel(null)
    }

    /**
     * A null request counts as removed. Otherwise both removals always run. The request is cleared
     * and true returned if either set held it, and false is returned if neither did.
     */
    @Suppress("UNCHECKED_CAST")
    fun clearAndRemove(request: TrackedRequest?): Boolean {
        var removed = true
        if (request == null) {
            return true
        }
        val isTracked = (first as MutableSet<Any?>).remove(request)
        if (!(second as HashSet<Any?>).remove(request) && !isTracked) {
            removed = false
        }
        if (removed) {
            request.clear()
        }
        return removed
    }

    /**
     * Creates the codec by name inside a trace section. When flag is set and the SDK is 36 or
     * above, it uses a synchronous enqueuer with configure flags 4. Otherwise it uses an async
     * enqueuer on the queueing thread with flags 0. With no surface, detached-surface support and
     * SDK 35 or above, bit 8 is added, so 4 becomes 12 and 0 becomes 8.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: AdapterConfig): AsyncCodecAdapter {
        val codecName = (configuration.codecInfo as CodecInfo).name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:" + codecName)
            codec = MediaCodec.createByCodecName(codecName)
            val enqueuer: BufferEnqueuer
            val flags: Int
            if (flag && Build.VERSION.SDK_INT >= 36) {
                enqueuer = SyncEnqueuer(codec)
                flags = 4
            } else {
                enqueuer = AsyncEnqueuer(codec, (second as ThreadSupplier).get() as HandlerThread)
                flags = 0
            }
            adapter = AsyncCodecAdapter(codec, (first as ThreadSupplier).get() as HandlerThread, enqueuer, configuration.controller as AuthManager?)
            Trace.endSection()
            val surface = configuration.surface as Surface?
            val configureFlags = if (surface == null && (configuration.codecInfo as CodecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) flags or 8 else flags
            AsyncCodecAdapter.initialize(adapter, configuration.mediaFormat as MediaFormat?, surface, configuration.crypto as MediaCrypto?, configureFlags)
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Builds the message from the reason plus, when second holds a non-empty field path, its
     * canonical form. For example, reason "X" at a path whose canonical form is a.b gives "Invalid
     * data. X (found in field a.b)".
     */
    fun createError(reason: String): IllegalArgumentException {
        val path = second as FieldPathRef?
        val location = if (path != null && !path.isEmpty()) " (found in field " + path.canonical() + ")" else ""
        return IllegalArgumentException(StringJoin.concat("Invalid data. ", reason, location))
    }

    /**
     * Unsupported-operation failures are logged as warnings and all others as errors. Play-button
     * handling still runs either way, and when flag is set the controller in first gets the play
     * request.
     */
    override fun onFailure(t: Throwable) {
        val session = second as SessionImpl
        if (t is UnsupportedOperationException) {
            Logger.warn("MediaSessionImpl",
                    "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.",
                    t)
        } else {
            Logger.error("MediaSessionImpl",
                    "Failure calling MediaSession.Callback.onPlaybackResumption(): " + t.message, t)
        }
        PlaybackUtil.handlePlayButton(session.playerWrapper)
        if (flag) {
            session.onPlayRequest(first as ControllerEntry)
        }
    }

    /**
     * Applies the returned items to the player before the play-button handling. flag decides
     * whether the controller also gets the play request.
     */
    override fun onSuccess(result: Any?) {
        val items = result as ItemsWithPosition
        val session = second as SessionImpl
        val controller = first as ControllerEntry
        val notifyController = flag
        SessionUtils.applyItems(session.playerWrapper, items)
        PlaybackUtil.handlePlayButton(session.playerWrapper)
        if (notifyController) {
            session.onPlayRequest(controller)
        }
    }

    /**
     * Accepts a candidate when it is forced or flag allows it, its key is not in the exclusion
     * list in first, and its scope either encloses or is enclosed by the node in second.
     */
    override fun accept(item: Any?): Boolean {
        val candidate = item as Candidate
        val node = second as ScopeNode
        val forced = candidate.forced
        val scope = candidate.scope
        return (forced || flag) && !(first as List<*>).contains(candidate.key) && (scope.encloses(node) || node.encloses(scope))
    }

    /**
     * Compares the start and end of the selectable info. Start 2 and end 5 give NOT_CROSSED, start
     * 5 and end 2 give CROSSED, and equal values give COLLAPSED.
     */
    fun crossStatus(): CrossState {
        val info = second as SelectableInfo
        val start = info.start
        val end = info.end
        if (start < end) {
            return CrossState.NOT_CROSSED
        }
        if (start > end) {
            return CrossState.CROSSED
        }
        return CrossState.COLLAPSED
    }

    /**
     * flag is set before forwarding, so the result counts as delivered even if onLoadFinished
     * throws.
     */
    override fun onChanged(data: Any?) {
        flag = true
        (second as LoadCallbacks).onLoadFinished(first as DataLoader, data)
    }

    /**
     * Returns true for data-source ordinals 0 to 2 and false for 3 and 4. Any other ordinal
     * reports an unexpected case and ends in NullPointerException.
     */
    fun isWrite(): Boolean {
        val source = (first as ParseState).dataSource
        val ordinal = EnumOrdinals.ordinalOf(source)
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            if (ordinal != 3 && ordinal != 4) {
                val sourceName = when (source) {
                    1 -> "Set"
                    2 -> "MergeSet"
                    3 -> "Update"
                    4 -> "Argument"
                    5 -> "ArrayArgument"
                    else -> throw NullPointerException()
                }
                e_2.F("Unexpected case for UserDataSource: %s", sourceName)
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    override fun toString(): String {
        return when (kind) {
            4 -> (second as LoadCallbacks).toString()
            7 -> TextFormat.close(StringBuilder().append(super.toString()).append("{numRequests=")
                    .append((first as Set<*>).size).append(", isPaused="), flag, "}")
            11 -> StringBuilder("http").append(if (flag) "s" else "").append("://").append(first as String).toString()
            12 -> "SingleSelectionLayout(isStartHandle=" + flag + ", crossed=" + crossStatus() + ", info=\n\t" + (second as SelectableInfo) +
                    ")"
            else -> super.toString()
        }
    }

    /**
     * Registration happens once, only while second is non-empty, and flag records whether it
     * succeeded. The connected state is seeded from the current active network before the callback
     * is added. A RuntimeException from registration is logged and leaves flag false, so a later
     * call tries again.
     */
    fun register() {
        if (!flag && !(second as HashSet<*>).isEmpty()) {
            val monitor = first as NetworkMonitor
            val managerSupplier = monitor.managerSupplier as MemoizedSupplier
            val activeNetwork: Network? = (managerSupplier.get() as ConnectivityManager).activeNetwork
            var registered = false
            monitor.isConnected = activeNetwork != null
            try {
                (managerSupplier.get() as ConnectivityManager).registerDefaultNetworkCallback(monitor.callback as DefaultNetworkCallback)
                registered = true
            } catch (e: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e)
                }
            }
            flag = registered
        }
    }

    /**
     * flag guards against overlapping prompts, and the finally block clears it whether the prompt
     * succeeds or throws. The method checks biometric support and requires the current activity to
     * be a FragmentActivity. It then runs the authentication block on the main dispatcher and
     * returns its result.
     */
    @Throws(AuthenticationException::class)
    suspend fun openAuthenticator(cipher: Cipher, promptTitle: String): Any? {
        if (flag) {
            throw AuthenticationException("Authentication is already in progress")
        }
        flag = true
        try {
            assertBiometricsSupport()
            val module = (second as Registry).modules.get(ActivityModule::class.java)
            val currentActivity: Activity? = (module as ActivityModule).reactContext.getCurrentActivity()
            val activity: FragmentActivity? = if (currentActivity is FragmentActivity) currentActivity else null
            if (activity == null) {
                throw AuthenticationException("Cannot display biometric prompt when the app is not in the foreground")
            }
            val prompt = BiometricPromptHelper(activity, first as ReactApplicationContext, promptTitle)
            val primaryDispatcher = DispatcherHolder.primary
            val mainDispatcher = MainLoader.INSTANCE.dispatcher
            return Builders.withContext(mainDispatcher, AuthenticateBlock(prompt, cipher, null, 28))
        } finally {
            flag = false
        }
    }

    /**
     * Rejects null options and a committed batch. It then parses the data either as a merge
     * limited to the options' field mask or as a full set, and appends the resulting mutation,
     * without a precondition, to the list in second.
     */
    fun set(documentRef: DocumentRef, data: Map<*, *>, options: WriteOptions) {
        val firestore = first as FirebaseFirestore
        firestore.h(documentRef)
        val reader = firestore.h
        A_2.m(options, "Provided options must not be null.")
        verifyNotCommitted()
        val parsed: ParsedData
        if (options.merge) {
            val fieldMask = options.fieldMask
            parsed = reader.parseMerge(data, fieldMask)
        } else {
            parsed = reader.parseSet(data)
        }
        @Suppress("UNCHECKED_CAST")
        (second as ArrayList<Any?>).add(parsed.toMutation(documentRef.key, WritePrecondition.NONE))
    }

    /**
     * Acts only while flag is true and then clears it, so repeated calls do nothing.
     */
    fun unregister() {
        val receiver = second as NoisyReceiver
        val context = first as Context
        if (flag) {
            context.unregisterReceiver(receiver)
            flag = false
        }
    }

    /**
     * Locks on first, which must not be null. Once flag is set, the future is no longer stored.
     */
    fun setFuture(future: ScheduledFuture<*>) {
        synchronized(first!!) {
            if (!flag) {
                second = future
            }
        }
    }

    /**
     * Reports no change only when first holds a selection record, other is present with the same
     * flag, and start and end are equal. A null other or a null record always counts as changed.
     */
    fun hasChanged(other: SessionHolder?): Boolean {
        if ((first as SelectionRecord?) != null && other != null && flag == other.flag) {
            val info = second as SelectableInfo
            val otherInfo = other.second as SelectableInfo
            if (info.start == otherInfo.start && info.end == otherInfo.end) {
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        @Volatile
        var instance: SessionHolder? = null

        /**
         * Double-checked lazy singleton. The volatile field lets the unlocked check see a fully
         * built instance, and passing the application context keeps an activity from being held by
         * the singleton.
         */
        @JvmStatic
        fun getInstance(context: Context): SessionHolder {
            if (instance == null) {
                synchronized(SessionHolder::class.java) {
                    if (instance == null) {
                        instance = SessionHolder(context.applicationContext)
                    }
                }
            }
            return instance!!
        }
    }
}
