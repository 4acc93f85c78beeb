/*
 * Runs one of eight coroutine bodies picked by branch, using the three captured values and, in
 * most branches, receiver. The bodies launch one child coroutine per ad item, copy a response body
 * into a file, pass a finished-recording status map, read microphone audio into stream callbacks,
 * run an updates-database call that resumes a continuation, start two undispatched jobs, or call a
 * function and then release a gate. invoke first calls create to copy the captured values into a
 * new instance, then runs invokeSuspend on that copy. Values are cast back by position in both
 * create and invokeSuspend, so callers must pass the types the chosen branch number expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ads

import android.content.Context
import android.media.AudioRecord
import app.media.CoroutineTask
import audio.player.ResolvedAudioConfig
import audio.player.StreamBufferEmitter
import expo.modules.audio.AudioRecorder
import expo.modules.audio.AudioStream
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.jni.NativeArrayBuffer
import expo.modules.updates.db.UpdatesDatabase
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CancellationException
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Coroutine body shared by several call sites; [branch] selects which body runs.
 */
class SuspendTask(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  completion: Continuation<*>?,
  val branch: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  /**
   * Holds the CoroutineScope handed to create for branches 0, 1, 2, 4 and 6. In branches 3, 5 and
   * 7 it holds the captured object passed through the secondary constructor.
   */
  var receiver: Any? = null

  /**
   * Used by branches whose receiver is a captured object rather than the scope.
   */
  constructor(
    receiver: Any?,
    first: Any?,
    second: Any?,
    third: Any?,
    completion: Continuation<*>?,
    branch: Int
  ) : this(first, second, third, completion, branch) {
    this.receiver = receiver
  }

  /**
   * Reorders its arguments so that context lands in second and slot in third, which is the layout
   * branch 1 reads.
   */
  constructor(
    items: ArrayList<*>,
    slot: RenderableSlot,
    context: Context,
    completion: Continuation<*>?
  ) : this(items, context, slot, completion, 1)

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // If the coroutine was resumed with a failure, this rethrows it before any branch runs.
    result.throwOnFailure()
    when (branch) {
      0 -> {
        val scope = receiver as CoroutineScope
        val items = first as List<AdRenderable>
        val context = second as Context
        val slot = third as RenderableSlot
        for (item in items) {
          scope.launch(block = OptionalRenderableLoader(item, context, slot, null))
        }
      }
      1 -> {
        val scope = receiver as CoroutineScope
        val items = first as ArrayList<Pair<AdRenderable, Gl.K_2>>
        val slot = third as RenderableSlot
        val context = second as Context
        for (item in items) {
          val renderable = item.component1()
          val pending = item.component2()
          scope.launch(block = CoroutineTask(pending, slot, renderable, context, null, 10))
        }
      }
      2 -> {
        val scope = receiver as CoroutineScope
        // The stream is closed by use once copying ends, whether it finishes or throws.
        val input = (first as ResponseBody).byteStream()
        val target = second as File
        val counter = third as Ref.LongRef
        input.use {
          FileOutputStream(target).use { output ->
            val buffer = ByteArray(8 * 1024)
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
              // This check runs once per chunk, so cancelling the scope stops the copy between
              // writes with a CancellationException. Both use blocks then close the file and the
              // stream.
              scope.coroutineContext.ensureActive()
              output.write(buffer, 0, read)
              // The running byte total goes into a shared LongRef, so the caller can read
              // progress. For example, a 20,000-byte body read in full chunks adds 8192, 8192 and
              // then 3616.
              counter.element += read.toLong()
            }
            output.flush()
          }
        }
      }
      3 -> {
        val recorder = receiver as AudioRecorder
        val failed = first as Ref.BooleanRef
        recorder.b(
          "recordingStatusUpdate",
          mapOf(
            "id" to recorder.j,
            "isFinished" to true,
            "hasError" to failed.element,
            "error" to (second as Ref.ObjectRef<*>).element,
            "url" to if (!failed.element) third as String? else null
          ))
      }
      4 -> {
        val scope = receiver as CoroutineScope
        val config = first as ResolvedAudioConfig
        val buffer = config.readSize
        while (scope.isActive) {
          val stream = second as AudioStream
          // The loop exits either when the scope is cancelled or when stream.j turns false.
          if (!stream.j) {
            break
          }
          val data = ByteBuffer.allocateDirect(buffer).order(ByteOrder.nativeOrder())
          // Read mode 0 is AudioRecord.READ_BLOCKING, so this call waits until data is available.
          // Zero or negative results, which include AudioRecord error codes, skip the chunk and
          // retry.
          val read = (third as AudioRecord).read(data, buffer, 0)
          if (read <= 0) {
            continue
          }
          // The limit is set so only the bytes actually read are exposed. For example, with
          // readSize 4096 and 1024 bytes read, only those 1024 bytes are wrapped.
          data.limit(read)
          val nativeBuffer = NativeArrayBuffer(data)
          // Converts nanoseconds to seconds. For example, a difference of 1,500,000,000 ns gives
          // 1.5.
          val seconds = (System.nanoTime() - stream.k) / 1_000_000_000.0
          val appContext = stream.l()
          // If l() returns null, or its h is null, this chunk is dropped without being emitted.
          appContext?.h?.let { moduleScope ->
            moduleScope.launch(
              block = StreamBufferEmitter(
                stream,
                nativeBuffer,
                config.sampleRate,
                config.channelCount,
                seconds,
                null
              ) as suspend CoroutineScope.() -> Unit
            )
          }
        }
      }
      5 -> {
        val continuation = third as CancellableContinuation<Unit>
        try {
          val source = receiver as Ri.UpdatesControllerState
          j4.UpdatesDatabaseUtils.K(source.i.d as UpdatesDatabase, source.b, first as String, second as String)
          continuation.resumeWith(Result.success(Unit))
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          // Normalizes any failure into a CodedException before resuming. A CodedException is
          // passed as is, mh.CodedUpdatesException is rebuilt from a(), its message and its cause,
          // and anything else is wrapped in UnexpectedException.
          val coded = if (e is CodedException) {
            e
          } else if (e is mh.CodedUpdatesException) {
            CodedException(e.a(), e.message, e.cause)
          } else {
            UnexpectedException(e)
          }
          continuation.resumeWith(Result.failure(coded))
        }
      }
      6 -> {
        val scope = receiver as CoroutineScope
        // UNDISPATCHED makes each launch start running on the current thread until its first
        // suspension, so the first job begins before the second is launched.
        val launchStart = CoroutineStart.UNDISPATCHED
        val target = first as c1.y_2
        scope.launch(
          start = launchStart,
          block = V.O_2(target, second as V.l0_2, null, 0)
        )
        scope.launch(
          start = launchStart,
          block = TaskContinuation(target, third as j0.X_2, null, 7)
        )
      }
      else -> {
        val gate = third as Pl.e_2
        try {
          (receiver as Function2<jh.f_2, jh.f_2, Any?>).invoke(first as jh.f_2, second as jh.f_2)
        } finally {
          (gate as Pl.h_2).e()
        }
      }
    }
    // No branch suspends, so the coroutine completes as soon as the chosen branch returns.
    return Unit
  }

  /**
   * Builds a new instance for the same branch with the captured values. For branches 3, 5 and the
   * else case, value is ignored and the existing receiver is copied instead.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return when (branch) {
      0 -> {
        SuspendTask(first as List<AdRenderable>, second as Context, third as RenderableSlot, completion, 0).also {
          it.receiver = value
        }
      }
      1 -> {
        // Passes slot before context to the secondary constructor, which swaps them back into
        // second and third.
        SuspendTask(
          first as ArrayList<Pair<AdRenderable, Gl.K_2>>,
          third as RenderableSlot,
          second as Context,
          completion
        ).also {
          it.receiver = value
        }
      }
      2 -> {
        SuspendTask(
          first as ResponseBody,
          second as File,
          third as Ref.LongRef,
          completion,
          2
        ).also {
          it.receiver = value
        }
      }
      3 -> {
        SuspendTask(
          receiver as AudioRecorder,
          first as Ref.BooleanRef,
          second as Ref.ObjectRef<*>,
          third as String?,
          completion,
          3
        )
      }
      4 -> {
        SuspendTask(
          first as ResolvedAudioConfig,
          second as AudioStream,
          third as AudioRecord,
          completion,
          4
        ).also {
          it.receiver = value
        }
      }
      5 -> {
        SuspendTask(
          receiver as Ri.UpdatesControllerState,
          first as String,
          second as String,
          third as CancellableContinuation<Unit>,
          completion,
          5
        )
      }
      6 -> {
        SuspendTask(first as c1.y_2, second as V.l0_2, third as j0.X_2, completion, 6).also {
          it.receiver = value
        }
      }
      else -> {
        SuspendTask(
          receiver as Function2<*, *, *>,
          first as jh.f_2,
          second as jh.f_2,
          third as Pl.e_2,
          completion,
          7
        )
      }
    } as Continuation<Unit>
  }

  override fun invoke(scope: Any?, completion: Any?): Any? {
    // Each call runs on a fresh copy, so receiver set in create never changes this instance.
    return (create(scope, completion as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
  }
}
