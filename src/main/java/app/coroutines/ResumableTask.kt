/*
 * Runs about thirty short suspend bodies inside one resumable object, choosing the body by
 * caseIndex (0 through 28, and an else branch for any other value) and the resume point by label.
 * A caller builds a template with one of the constructors and then calls invoke. invoke goes
 * through create, which builds a fresh instance that copies caseIndex and payload and takes its
 * subject either from the template or from the invoke argument, and then runs invokeSuspend on
 * that instance. Inside invokeSuspend, payload is cast to the type the chosen body expects and
 * subject holds the receiver. Looping or multi-step bodies (1, 9, 11, 13, 18, 27, 28) also write
 * subject back before suspending so a later resume can recover it. label starts at 0, is set
 * before each suspending call and is read again when invokeSuspend is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import Bg.MetricsRecordTarget

import C.ScrollRun
import C.ScrollPolicy

import Gl.CoroutineCalls

import H.MouseWheelDelta
import H.MouseWheelScrolling
import H.MouseWheelScrollDistances
import H.K0_2
import H.EmptyCoroutineBody
import H.P0_2
import H.DragEnd
import H.FlingTarget
import H.CachedImageDecode

import Ii.FunctionFlowCollector
import Ii.SeenFlowCollector

import J1.PopupRootView

import Jd.RepeatingTick


import M6.AdImage
import M6.AdLifecycleConfig
import M6.ForwardingAdState
import M6.MediaSize
import M6.VideoRenderable
import M6.AdLifecycle

import Ri.Results

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SheetState
import androidx.compose.ui.unit.Density
import appmetrics.storage.MetricRow
import expo.modules.appmetrics.jserrors.ErrorReport
import expo.modules.appmetrics.storage.SessionSharedObject
import expo.modules.ui.ModalBottomSheetViewProps

import j1.InfiniteAnimationPolicyKey

import java.lang.Runnable
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import picker.CopyToFileTask
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED


// Several suspend lambdas merged into one class; caseIndex selects the body.
class ResumableTask : ek.SuspendingLambda, Function2<Any?, Any?, Any?> {
    /**
     * Picks the body run by invokeSuspend and the constructor used by create. It is set once per
     * instance and copied unchanged into every instance create builds.
     */
    val caseIndex: Int
    /**
     * The body's second input, cast inside invokeSuspend to a case-specific type such as
     * ErrorReport, ContentResolver or SheetState. create passes the same reference to each new
     * instance.
     */
    val payload: Any?
    var subject: Any? = null

    /**
     * The resume point inside the chosen body. It is 0 on the first run and is written just before
     * each suspending call so that the next invokeSuspend continues after that call. A value a
     * case does not handle reaches that case's IllegalStateException branch.
     */
    var label: Int = 0

    /**
     * General constructor that keeps a receiver fixed at construction. create uses it for each
     * caseIndex outside the invoke-argument list and outside 8, so those bodies ignore the value
     * passed to invoke.
     */
    constructor(subject: Any?, payload: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.subject = subject
        this.payload = payload
        this.caseIndex = id
    }

    /**
     * Leaves subject null. create pairs it with an assignment of the invoke argument to subject,
     * so these bodies get their receiver per call.
     */
    constructor(id: Int, continuation: Continuation<Any?>?, payload: Any?) : super(2, continuation) {
        this.payload = payload
        this.caseIndex = id
    }

    /**
     * Typed constructor that always selects body 8, a scroll run over a Kh.n receiver with an
     * Ah.PickerCoroutineBody payload.
     */
    constructor(subject: Kh.n, payload: Ah.PickerCoroutineBody, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.subject = subject
        this.payload = payload
        this.caseIndex = 8
    }

    /**
     * Builds the per-call instance. For example, a template with caseIndex 9 and payload P,
     * invoked with a scope S, yields a new instance with subject S, payload P and label 0. Case 8
     * is rebuilt through its typed constructor, re-casting subject and payload. Every other case
     * copies the template's subject and ignores value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (this.caseIndex) {
            // these bodies take their receiver from the invoke argument
            5, 6, 9, 11, 18, 22, 23, 24, 25, 27, 28 ->
                ResumableTask(this.caseIndex, continuation, this.payload).also { it.subject = value }
            8 -> ResumableTask(this.subject as Kh.n, this.payload as Ah.PickerCoroutineBody, continuation)
            else -> ResumableTask(this.subject, this.payload, continuation, this.caseIndex)
        }
    }

    /**
     * A new instance is created on every call, so the template's label never advances and the
     * template can be invoked again. p2 must be a Continuation or the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as ResumableTask
        if (this.caseIndex == 22) {
            // this body never completes normally
            task.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        // The result is either COROUTINE_SUSPENDED or what the body returned. That is Unit for
        // most cases, but case 11 returns the element it received.
        return task.invokeSuspend(Result.success(Unit))
    }

    /**
     * Dispatches first on caseIndex and then on label. Branches begin by passing result to
     * Results.M. Each suspending call is made after label is advanced, its return value is
     * compared by identity with COROUTINE_SUSPENDED, and on a match that marker is returned up the
     * chain. A later resume re-enters here with the stored label and takes the resumption branch,
     * which mostly just returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val self = this
        val data = self.payload
        val suspended = COROUTINE_SUSPENDED
        when (self.caseIndex) {
            // Writes a single error record. The ErrorReport payload is converted with target.b().g
            // and handed, as a one-element list, to the SessionSharedObject's q.
            0 -> {
                val target = self.subject as MetricsRecordTarget
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val sob: SessionSharedObject = target.b()
                        // target.b() is called a second time here, separately from the call that
                        // produced sob.
                        val records = listOf((data as ErrorReport).toLogRecord(target.b().g))
                        self.label = 1
                        val done = sob.q(records, self)
                        // A non-suspended return from q is replaced by Unit, so the body's value
                        // never depends on what q returns.
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Two sequential steps: target.d first, then a write of one MetricRow through r.
            // Labels 0 and 1 fall out of the when into the write step, and label 2 is the resume
            // after the write. For example, if d returns without suspending, label is already 1
            // and execution reaches the write immediately, which sets label to 2.
            1 -> {
                val target = self.subject as MetricsRecordTarget
                when (self.label) {
                    0 -> {
                        Results.M(result)
                        self.label = 1
                        if (target.d(self) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        Results.M(result)
                    }
                    2 -> {
                        Results.M(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after d has finished, either directly or through a resume with
                // label 1.
                val sob: SessionSharedObject = target.b()
                val records = listOf(data as MetricRow)
                self.label = 2
                val done = sob.r(records, self)
                return if (done === suspended) suspended else Unit
            }
            // Copies one picked image into a file. The copy runs as a CopyToFileTask handed to
            // CoroutineCalls.J, and the body resumes with label 1 when that finishes.
            2 -> {
                val target = self.subject as Bh.PickedItemCopy
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        // target.a is read as a URI string and parsed, and target.c is the
                        // destination used by the copy task.
                        val imageUri = Uri.parse(target.a)
                        val imageFile = target.c
                        // The `!!` throws NullPointerException when the payload is null, before
                        // label changes, so no copy is started.
                        val contentResolver = (data as ContentResolver?)!!
                        self.label = 1
                        val done = CoroutineCalls.J(CopyToFileTask(imageFile, imageUri, contentResolver, 1), self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Passes the J.h_2 payload to the MutableInteractionSource's b. It differs from case 4
            // only in the payload type.
            3 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val mapper = self.subject as MutableInteractionSource
                        val mapInfo = data as J.h_2
                        self.label = 1
                        val done = mapper.b(mapInfo, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Same as case 3, but with a J.i_2 payload.
            4 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val mapper = self.subject as MutableInteractionSource
                        val mapInfo = data as J.i_2
                        self.label = 1
                        val done = mapper.b(mapInfo, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Crops a bitmap for an E6.BitmapCroppingJob. A non-null source URI in req.c is used
            // before the bitmap in req.d. When both are null, an error result with no exception is
            // reported. Exceptions thrown while preparing are caught and reported as an error
            // result as well.
            5 -> {
                val req = data as E6.BitmapCroppingJob
                // Each non-throwing path inside the when returns. The when yields an Exception
                // only from the two catch blocks.
                val error: Exception = when (self.label) {
                    0 -> {
                        Results.M(result)
                        val scope = self.subject as CoroutineScope
                        try {
                            // When CoroutineCalls.y(scope) is false, nothing is decoded and no
                            // result is reported; the body just returns Unit.
                            if (CoroutineCalls.y(scope)) {
                                val sourceUri = req.c
                                val imageInfo: E6.CropBitmapUtils.Sampled
                                if (sourceUri != null) {
                                    imageInfo = E6.CropBitmapUtils.c(
                                        req.a, sourceUri, req.e, req.f, req.g, req.h, req.i, req.j, req.k,
                                        req.l, req.m, req.n, req.o
                                    )
                                } else {
                                    val sourceBitmap = req.d
                                    if (sourceBitmap == null) {
                                        // This missing-source result carries three nulls, so it is
                                        // told apart from the later error result only by its null
                                        // exception.
                                        val errorResult = E6.BitmapCroppingResult(null, null, null, 1)
                                        self.label = 1
                                        if (E6.BitmapCroppingJob.a(req, errorResult, self) === suspended) {
                                            return suspended
                                        }
                                        // Reached when the report did not suspend. The resumed
                                        // path at label 1 ends the same way.
                                        return Unit
                                    }
                                    imageInfo = E6.CropBitmapUtils.e(sourceBitmap, req.e, req.f, req.i, req.j, req.k, req.n, req.o)
                                }
                                // Whichever source was present is scaled the same way. The result
                                // is launched through CoroutineCalls.D on Nl.DefaultDispatcher.c rather than awaited, so
                                // this body returns without suspending on it.
                                val scaledBitmap = E6.CropBitmapUtils.v(imageInfo.c as Bitmap?, req.l, req.m, req.p)
                                CoroutineCalls.D(scope, Nl.DefaultDispatcher.c, null, Ah.PickerCoroutineBody(req, scaledBitmap, imageInfo, null, 3), 2)
                            }
                            return Unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    // Resume after the missing-source report. An Exception thrown by Results.M
                    // here is not rethrown but falls through to the error report below.
                    1 -> try {
                        Results.M(result)
                        return Unit
                    } catch (e: Exception) {
                        e
                    }
                    2 -> {
                        Results.M(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This is reached only when an Exception was caught at label 0 or 1. The error is
                // delivered through the same E6.BitmapCroppingJob.a call used for a missing source, under label
                // 2 so its resumption just returns. Throwables that are not Exceptions are not
                // caught and propagate.
                val errorResult = E6.BitmapCroppingResult(null, null, error, 1)
                self.label = 2
                val errorReturn = E6.BitmapCroppingJob.a(req, errorResult, self)
                return if (errorReturn === suspended) suspended else Unit
            }
            // Loads a bitmap for an E6.BitmapLoadingJob and reports a BitmapLoadingResult through
            // CoroutineCalls.P with Ll.MainDispatcher.a. The decode with E6.CropBitmapUtils.i and
            // the sizing with u both run before that call.
            6 -> {
                val request = data as E6.BitmapLoadingJob
                val context = request.a
                val imageUri = request.b
                val error: Exception = when (self.label) {
                    0 -> {
                        Results.M(result)
                        val scope = self.subject as CoroutineScope
                        try {
                            // CoroutineCalls.y(scope) is checked before decoding and again after
                            // it. If either check is false, the body returns Unit without
                            // reporting any result, even when a bitmap was already decoded.
                            if (CoroutineCalls.y(scope)) {
                                val thumbnailInfo = E6.CropBitmapUtils.i(context, imageUri, request.c, request.d)
                                if (CoroutineCalls.y(scope)) {
                                    val bitmapResult = thumbnailInfo.c as Bitmap?
                                    val thumbSize = E6.CropBitmapUtils.u(bitmapResult, context, imageUri)
                                    // The success result takes the URI, then thumbSize.a,
                                    // thumbnailInfo.b, and thumbSize.b, c and d in that order, and
                                    // a null error.
                                    val successResult = E6.BitmapLoadingResult(
                                        imageUri,
                                        thumbSize.a,
                                        thumbnailInfo.b,
                                        thumbSize.b,
                                        thumbSize.c,
                                        thumbSize.d,
                                        null
                                    )
                                    self.label = 1
                                    // The value produced by P is not used. Only its identity with
                                    // COROUTINE_SUSPENDED matters.
                                    val processedResult = CoroutineCalls.P(
                                        Ll.MainDispatcher.a,
                                        E6.b_2(request, successResult, null, 1),
                                        self
                                    )
                                    if (processedResult === suspended) {
                                        return suspended
                                    }
                                }
                            }
                            return Unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    // Resume after the success report. An Exception thrown by Results.M here leads
                    // to a second report, this time with a failure result.
                    1 -> try {
                        Results.M(result)
                        return Unit
                    } catch (e: Exception) {
                        e
                    }
                    2 -> {
                        Results.M(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The failure result has no size, zero dimensions, both flags false and the caught
                // exception. It is reported through the same CoroutineCalls.P call as success, under label 2.
                val failedResult = E6.BitmapLoadingResult(imageUri, null, 0, 0, false, false, error)
                self.label = 2
                val failedReturn = CoroutineCalls.P(
                    Ll.MainDispatcher.a,
                    E6.b_2(request, failedResult, null, 1),
                    self
                )
                return if (failedReturn === suspended) suspended else Unit
            }
            // Starts a fling on an H.ScrollableNode from the velocity in a DragEnd payload.
            // H.ScrollableNode.E1 receives the node, the single float chosen below, and this
            // continuation.
            7 -> {
                val self2 = self.subject as H.ScrollableNode
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val velocityData = (data as DragEnd).a
                        // The direction sign is -1 when self2.F1() is true and 1 otherwise.
                        // Vertical orientation takes F1.PackedVelocity.c of the result; any other orientation
                        // takes F1.PackedVelocity.b.
                        val motionEvent = if (self2.F1()) {
                            F1.PackedVelocity.f(velocityData, -1.0f)
                        } else {
                            F1.PackedVelocity.f(velocityData, 1.0f)
                        }
                        val power = if (self2.K === Orientation.Vertical) F1.PackedVelocity.c(motionEvent) else F1.PackedVelocity.b(motionEvent)
                        self.label = 1
                        // Resumption after E1 enters the label 1 branch and returns Unit.
                        val done = H.ScrollableNode.E1(self2, power, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    2 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Runs one ScrollRun at MutatePriority.UserInput. Its ScrollPolicy comes from scope.d,
            // its H.Overscroll from scope.c and its input from the payload, with a null last
            // argument, and the run is handed to CoroutineCalls.o.
            8 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val scope = self.subject as Kh.n
                        // These casts throw ClassCastException before label changes if the Kh.n
                        // fields hold other types.
                        val policy = scope.d as ScrollPolicy
                        val profile = scope.c as H.Overscroll
                        val inputData = data as Ah.PickerCoroutineBody
                        self.label = 1
                        val done = CoroutineCalls.o(ScrollRun(MutatePriority.UserInput, policy, inputData, profile, null), self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Consumes MouseWheelDelta values from pagerScope.g, one at a time, and hands each one
            // to MouseWheelScrolling.E. Label 1 means waiting for a value and label 2 means
            // waiting for E. A trace runs like this: label 0 receives and suspends with label 1;
            // the resume uses the value and calls E, suspending with label 2; the resume after E
            // takes the receive path again.
            9 -> {
                val pagerScope = data as MouseWheelScrolling
                val scope = when (self.label) {
                    0 -> {
                        Results.M(result)
                        self.subject as CoroutineScope
                    }
                    // On either resume, a Throwable thrown by Results.M clears pagerScope.h before
                    // it is rethrown, matching the cleanup in the loop below.
                    1, 2 -> {
                        val lastScope = self.subject as CoroutineScope
                        try {
                            Results.M(result)
                        } catch (e: Throwable) {
                            pagerScope.h = null
                            throw e
                        }
                        lastScope
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // pagerScope.h is reset when the loop ends or fails, not when it suspends
                try {
                    val currentScope: CoroutineScope = scope
                    var nextPage: Any?
                    if (self.label != 1) {
                        if (!CoroutineCalls.z(currentScope.coroutineContext)) {
                            pagerScope.h = null
                            return Unit
                        }
                        val channel = pagerScope.g
                        // subject is rewritten before every suspension so that the resume branch
                        // above can cast it back to the scope.
                        self.subject = currentScope
                        self.label = 1
                        nextPage = channel.l(self)
                        if (nextPage === suspended) return suspended
                    } else {
                        // On resume at label 1 the received element comes from the result.
                        nextPage = result.getOrNull()
                    }
                    while (true) {
                        val dragEvent = nextPage as MouseWheelDelta
                        // Both distances are converted through the Density's A0 on every delta,
                        // from MouseWheelScrollDistances.a and .b, so they follow density changes
                        // between events.
                        val positionOffsetPx = (pagerScope.d as Density).A0(MouseWheelScrollDistances.a)
                        val currentPage = (pagerScope.d as Density).A0(MouseWheelScrollDistances.b)
                        val listState = pagerScope.b as ScrollableState
                        self.subject = currentScope
                        self.label = 2
                        if (MouseWheelScrolling.E(pagerScope, listState, dragEvent, positionOffsetPx, currentPage, self) === suspended) {
                            return suspended
                        }
                        if (!CoroutineCalls.z(currentScope.coroutineContext)) {
                            pagerScope.h = null
                            return Unit
                        }
                        val channel = pagerScope.g
                        self.subject = currentScope
                        self.label = 1
                        nextPage = channel.l(self)
                        if (nextPage === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    pagerScope.h = null
                    throw e
                }
            }
            // Runs the payload, a two-argument suspend function, through the ScrollableState's f
            // at MutatePriority.UserInput. The state is taken from the K0_2 receiver's b.
            10 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val scrollableState = (self.subject as K0_2).b as ScrollableState
                        val userInput = MutatePriority.UserInput
                        val suspendCallback = data as Function2<Any?, Any?, Any?>
                        self.label = 1
                        val done = scrollableState.f(userInput, suspendCallback, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Starts a job with EmptyCoroutineBody in the subject scope, then waits for one
            // element from the payload ReceiveChannel through its l. The element is returned as
            // the body's result.
            11 -> {
                // the launched job is cancelled once a value arrives or on failure
                val launched: Job
                val isolate: Any?
                when (self.label) {
                    0 -> {
                        Results.M(result)
                        // The job is launched before the receive, so it runs while this body
                        // waits.
                        launched = CoroutineCalls.D(self.subject as CoroutineScope, null, null, EmptyCoroutineBody(2, null, 0), 3)
                        isolate = try {
                            val isolateFactory = data as ReceiveChannel<Any?>
                            // subject switches from the scope to the job, so that the resume at
                            // label 1 can cancel that same job.
                            self.subject = launched
                            self.label = 1
                            val received = isolateFactory.l(self)
                            if (received === suspended) {
                                return suspended
                            }
                            received
                        } catch (e: Throwable) {
                            launched.cancel(null)
                            throw e
                        }
                    }
                    1 -> {
                        launched = self.subject as Job
                        isolate = try {
                            Results.M(result)
                            result.getOrNull()
                        } catch (e: Throwable) {
                            launched.cancel(null)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                launched.cancel(null)
                // Unlike most cases, this returns the received element, which invoke then hands
                // back to its caller.
                return isolate
            }
            // Starts a fling with the DragEnd receiver's velocity a, negated when its flag b is
            // true. For example, b true turns the packed velocity into its -1 multiple. The result
            // goes to the FlingTarget's N.b with false.
            12 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val self2 = self.subject as DragEnd
                        val value = if (self2.b) -1f else 1f
                        val velocityData = data as FlingTarget
                        val velocityY = F1.PackedVelocity.f(self2.a, value)
                        self.label = 1
                        val done = velocityData.N.b(velocityY, false, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Waits for the Job in subject to complete and only then calls c on the P0_2 payload.
            // As in case 1, labels 0 and 1 fall out of the when into the final step, and label 2
            // is its resume.
            13 -> {
                when (self.label) {
                    0 -> {
                        Results.M(result)
                        val launched = self.subject as Job
                        self.label = 1
                        if (launched.join(self) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        Results.M(result)
                    }
                    2 -> {
                        Results.M(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // c runs after join either returned directly or resumed with label 1, never before
                // the job has been joined.
                val territoryTarget = data as P0_2
                self.label = 2
                val done = territoryTarget.c(self)
                return if (done === suspended) {
                    suspended
                } else {
                    Unit
                }
            }
            // Wraps the N0.ScreenState payload in an I1.HeldSlot with 0 and passes it, with the
            // I1.HeldSlotOwner receiver, to e_2.m.
            14 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val self2 = self.subject as I1.HeldSlotOwner
                        val screenState = data as N0.ScreenState
                        val heldSlot = I1.HeldSlot(screenState, 0)
                        self.label = 1
                        val done = com.bumptech.glide.e_2.m(self2, heldSlot, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Calls the receiver as a suspend function with webLoader.a.appContext.m_2 as its
            // first argument and this object as its continuation. A COROUTINE_SUSPENDED return is
            // passed up, and resumption lands in label 1.
            15 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val mainActionHandler = self.subject as Function2<Any?, Any?, Any?>
                        val webLoader = data as Ih.DomWebViewLoader
                        val screenLoader =
                            webLoader.a.appContext.m_2
                        self.label = 1
                        val done = mainActionHandler(screenLoader, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Builds a Flow with r0.h_2.F from an Ii.SnapshotStateReader over the source, then
            // collects it into a FunctionFlowCollector that wraps the payload function. The body
            // finishes only when collect finishes.
            16 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val source = self.subject as e0.SnapshotFlowSource
                        val flow = r0.h_2.F(Ii.SnapshotStateReader(source, 0))
                        val collector = data as Function1<Any?, Any?>
                        val downstream = FunctionFlowCollector(collector, 0)
                        self.label = 1
                        val done = flow.collect(downstream, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Expands the sheet only when initialFullyExpanded is true and skipPartiallyExpanded
            // is false. For example, with true and true no call is made and Unit is returned at
            // once.
            17 -> {
                val sheet = self.subject as ModalBottomSheetViewProps
                // failures while expanding the sheet are ignored
                when (self.label) {
                    0 -> {
                        Results.M(result)
                        // The payload is cast inside the try, so a payload that is not a
                        // SheetState is swallowed like any other Exception.
                        if (sheet.initialFullyExpanded && !sheet.skipPartiallyExpanded) {
                            try {
                                val expand = data as SheetState
                                self.label = 1
                                if (expand.c(self) === suspended) {
                                    return suspended
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                    1 -> {
                        try {
                            Results.M(result)
                        } catch (ignored: Exception) {
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Tracks the popup's on-screen position once per wait. view.C holds the last known
            // coordinates, and p is called when they change. Label 1 is the resume after a wait,
            // and the loop exits once CoroutineCalls.y(collector) is false.
            18 -> {
                val collector = when (self.label) {
                    0 -> {
                        Results.M(result)
                        self.subject as CoroutineScope
                    }
                    // The resume performs the position check that belongs to the wait just
                    // finished and then re-enters the loop.
                    1 -> {
                        val lastScope = self.subject as CoroutineScope
                        Results.M(result)
                        val view = data as PopupRootView
                        // getLocationOnScreen writes into C in place, so the previous values are
                        // copied out first. For example, C holding {10, 20} with the view now at
                        // {10, 25} gives 20 != 25, p is called and C becomes {10, 25}.
                        val size = view.C
                        // A detached view skips the check and leaves C unchanged until it is
                        // attached again.
                        if (view.isAttachedToWindow()) {
                            val width = size[0]
                            val height = size[1]
                            view.m_2.getLocationOnScreen(size)
                            if (width != size[0] || height != size[1]) {
                                view.p()
                            }
                        }
                        lastScope
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Loops once per wait in r0.h_2.s(context).e until CoroutineCalls.y(collector) is false.
                while (CoroutineCalls.y(collector)) {
                    val frameCallback = J1.FrameCallbacks.g
                    self.subject = collector
                    self.label = 1
                    // Throws when the context holds an element under InfiniteAnimationPolicyKey.b. The check runs on
                    // every pass, before each wait.
                    if (self.context.get(InfiniteAnimationPolicyKey.b) != null) {
                        throw ClassCastException()
                    }
                    if (r0.h_2.s(self.context).e(self, frameCallback) === suspended) {
                        return suspended
                    }
                    // This is the same position check as in the resume branch, run when the wait
                    // returned without suspending.
                    val view = data as PopupRootView
                    val size = view.C
                    if (view.isAttachedToWindow()) {
                        val width = size[0]
                        val height = size[1]
                        view.m_2.getLocationOnScreen(size)
                        if (width != size[0] || height != size[1]) {
                            view.p()
                        }
                    }
                }
                return Unit
            }
            // Loads media through ForwardingAdState.b with the chooser's f and context, the String
            // payload and a MediaSize built from filter.a and filter.b.
            19 -> {
                val mediaChooser = self.subject as J6.MediaAssetLoad
                val filter = mediaChooser.b
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val size = MediaSize(filter.a, filter.b)
                        val chooser = mediaChooser.f
                        val context = mediaChooser.context
                        val fileConfig = data as String
                        self.label = 1
                        val done = ForwardingAdState.b(chooser, context, fileConfig, size, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Passes the receiver's e and the Context payload to ForwardingAdState.a. It is the
            // same as case 21 apart from the receiver type J6.f_2.
            20 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val mediaChooser = self.subject as J6.f_2
                        val collectionConfig = data as Context
                        self.label = 1
                        val done = ForwardingAdState.a(mediaChooser.e, collectionConfig, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Same as case 20, with a J6.h_2 receiver.
            21 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val mediaChooser = self.subject as J6.h_2
                        val collectionConfig = data as Context
                        self.label = 1
                        val done = ForwardingAdState.a(mediaChooser.e, collectionConfig, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Collects the MutableSharedFlow payload through a SeenFlowCollector built with 6, a
            // shared counter and the receiver collector. The value returned by collect is
            // discarded, and COROUTINE_SUSPENDED is returned in every case.
            22 -> {
                when (self.label) {
                    0 -> {
                        Results.M(result)
                        val collector = self.subject as FlowCollector<Any?>
                        // The counter starts at 0 and is shared with the SeenFlowCollector handler passed to
                        // collect.
                        val lastIsolateId = kotlin.jvm.internal.SharedBoolean(0)
                        val isolateSource: Flow<Any?> = data as MutableSharedFlow<Any?>
                        self.label = 1
                        isolateSource.collect(
                            SeenFlowCollector(6, lastIsolateId, collector),
                            self
                        )
                        return suspended
                    }
                    // When Results.M returns here, the body ends by throwing, so no resume yields
                    // a normal value.
                    1 -> {
                        // collecting never completes normally
                        Results.M(result)
                        throw Yj.NeverCompletingCollectionException(0)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Hands the ProducerScope receiver to the Kl.e_2 payload's e and finishes when that
            // call does.
            23 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val collector = self.subject as ProducerScope<Any?>
                        val isolateSource = data as Kl.e_2
                        self.label = 1
                        val done = isolateSource.e(collector, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Hands the FlowCollector receiver to the Kl.f_2 payload's i and finishes when that
            // call does.
            24 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val collector = self.subject as FlowCollector<Any?>
                        val isolateSource = data as Kl.f_2
                        self.label = 1
                        val done = isolateSource.i(collector, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // The roles are reversed from the names: the invoke argument, held in subject, is the
            // value emitted, and the payload is the FlowCollector it is emitted into.
            25 -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val collector = self.subject
                        val isolateCollector = data as FlowCollector<Any?>
                        self.label = 1
                        val done = isolateCollector.emit(collector, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Decodes an image with CachedImageDecode, keyed by storage.e.a, through
            // CoroutineCalls.P on the loader's b dispatcher. The result is shown in the ImageView
            // payload.
            26 -> {
                val target = data as ImageView
                val loaded: Any?
                when (self.label) {
                    0 -> {
                        Results.M(result)
                        val storage = self.subject as AdImage
                        val loader = storage.i
                        val key = storage.e.a
                        self.label = 1
                        loaded = CoroutineCalls.P(
                            loader.b as CoroutineDispatcher,
                            CachedImageDecode(loader, key, null, 4),
                            self
                        )
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        Results.M(result)
                        // On resume, the decoded value comes from the result.
                        loaded = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (loaded as Bitmap?)?.also {
                    target.setImageBitmap(it)
                }
                // 0 is View.VISIBLE, so the view is made visible even when the decode gave null
                // and the previous image stays.
                target.setVisibility(0)
                return Unit
            }
            // Repeats lifecycle.d until CoroutineCalls.y(scope) is false, with one
            // CoroutineCalls.p wait on lifecycle.a before each run. A null d is skipped while the
            // waits continue.
            27 -> {
                val lifecycle = data as RepeatingTick
                val scope = when (self.label) {
                    0 -> {
                        Results.M(result)
                        self.subject as CoroutineScope
                    }
                    // The resume runs d once, completing the pass that suspended, and then goes
                    // back into the loop.
                    1 -> {
                        val lastScope = self.subject as CoroutineScope
                        Results.M(result)
                        lastScope.also {
                            (lifecycle.d as Runnable?)?.run()
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    // The check runs after each d and before the next wait, so once it fails, no
                    // further wait or run happens.
                    if (!CoroutineCalls.y(scope)) {
                        break
                    }
                    self.subject = scope
                    self.label = 1
                    // Each pass waits on CoroutineCalls.p with lifecycle.a before running lifecycle.d, so
                    // nothing runs before the first wait.
                    if (CoroutineCalls.p(lifecycle.a, self) === suspended) {
                        return suspended
                    }
                    (lifecycle.d as Runnable?)?.run()
                }
                return Unit
            }
            // Polls an HTML ad holder. While CoroutineCalls.y(scope) holds, it compares holder.f
            // with holder.d and, when they differ, calls holder.a with values from the
            // renderable's p.
            28 -> {
                val htmlHolder = data as t7.HtmlAdAssetPoll
                val scope = when (self.label) {
                    0 -> {
                        Results.M(result)
                        self.subject as CoroutineScope
                    }
                    1 -> {
                        val lastScope = self.subject as CoroutineScope
                        Results.M(result)
                        lastScope
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    if (!CoroutineCalls.y(scope)) {
                        break
                    }
                    val target = (htmlHolder.b as ee.AdViewHolder).b as VideoRenderable
                    val imagesToProcess = htmlHolder.f as LinkedHashSet<*>
                    // Only the sizes are compared. For example, 3 entries in f against 5 in d
                    // triggers a; 5 against 5 skips it for this pass.
                    if (imagesToProcess.size != (htmlHolder.d as ArrayList<*>).size) {
                        val t = target.p.t()
                        var lastMessageSpacing = target.p.e()
                        // Clamps the second value to at least 1. For example, e() returning 0 or a
                        // negative number passes 1 to a.
                        if (lastMessageSpacing < 1L) {
                            lastMessageSpacing = 1L
                        }
                        htmlHolder.a(t, lastMessageSpacing)
                    }
                    self.subject = scope
                    self.label = 1
                    // Each pass suspends on CoroutineCalls.p(50L) before checking again. The loop ends only
                    // once CoroutineCalls.y(scope) is false.
                    if (CoroutineCalls.p(50L, self) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                return when (self.label) {
                    0 -> {
                        Results.M(result)
                        val lifecycle = self.subject as AdLifecycle
                        val config = data as AdLifecycleConfig
                        self.label = 1
                        val done = AdLifecycle.c(lifecycle, config.c, config.d, config.f, self)
                        if (done === suspended) suspended else Unit
                    }
                    1 -> {
                        Results.M(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
