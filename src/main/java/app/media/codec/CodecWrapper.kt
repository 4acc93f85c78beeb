/*
 * CodecWrapper is one class that plays several roles, picked by the integer kind and by what is
 * stored in target and extra. With a MediaCodec in target it forwards the MediaCodecAdapter calls
 * to that codec. With other contents it applies text edit batches, completes a bitmap-loading
 * continuation, records persisted writes, or deserializes annotation protos against a module
 * scope. Most methods cast target and extra to the type their role needs without checking kind, so
 * a call made for the wrong role fails at the cast. Only toString, equals and hashCode branch on
 * kind, and they treat kind 5 as a pair of nullable strings.
 */
package app.media.codec

import android.graphics.Bitmap
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.Surface
import annotations.AnnotationInfo
import app.support2.ObjectHolder
import buffers.GapTextBuffer
import builtins.BuiltinChecks
import builtins.BuiltinNames
import com.facebook.imagepipeline.nativecode.b_2
import com.facebook.imagepipeline.nativecode.c_2
import com.facebook.react.uimanager.A_2
import com.google.firebase.messaging.w_2
import constants.AnnotationConst
import constants.ArrayConst
import constants.ByteConst
import constants.CharConst
import constants.ClassRefConst
import constants.ConstValue
import constants.EnumConst
import constants.ErrorConst
import constants.IntConst
import constants.LongConst
import constants.PrimitiveConst
import constants.ShortConst
import constants.StringConst
import constants.TypedArrayConst
import constants.UnsignedConst
import buffers.Buffer
import androidx.media3.decoder.CryptoInfo
import descriptors.ClassEntity
import descriptors.ComparatorKey
import descriptors.DescriptorKind
import descriptors.ModuleScope
import editing.EditBuffer
import editlog.EditCommandFormatter
import errors.ImageLoadException
import exceptions.CodeCarryingException
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import helpers.FlagChecks
import imageloading.BitmapLoadCallback
import input.BufferEdit
import androidx.compose.ui.text.input.TextFieldValue
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import mediacodec.FrameRenderedRelay
import members.FunctionEntity
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import names.SimpleName
import app.media.ValuePair
import persistence.WriteObserver
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation as AnnotationProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value as ArgumentValue
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value.Type as ValueType
import resolution.DescriptorChecks
import state.StateStore
import kotlinx.coroutines.CancellableContinuation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange as textSpan
import typecheck.ErrorClassCheck
import types.TypeRef
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.OnFrameRenderedListener as FrameRenderListener
import java.nio.ByteBuffer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CodecWrapper :
  MediaCodecAdapter,
  BitmapLoadCallback,
  WriteObserver {

  /**
   * Selects the role, but only toString, equals and hashCode read it; every other method relies on
   * target and extra already holding the right types.
   */
  @JvmField
  val kind: Int

  /**
   * Main object of the role: the codec, the module scope, the previous TextFieldValue, the
   * continuation, the write target or the first string of a kind-5 pair.
   */
  @JvmField
  var target: Any? = null

  /**
   * Secondary object of the role, such as the codec holder, the not-found-classes value, the edit
   * buffer, the image Uri, the recorder or the second string of a pair.
   */
  @JvmField
  var extra: Any? = null

  /**
   * Leaves target and extra null, so the caller must fill them in before calling any method that
   * casts them.
   */
  constructor(kind: Int) {
    this.kind = kind
  }

  constructor( // kind = 0
    recorder: WriteRecorder,
    writeTarget: WriteTarget
  ) {
    kind = 0
    target = writeTarget
    extra = recorder
  }


  constructor( // kind = 1
    codec: MediaCodec,
    holder: ObjectHolder?
  ) {
    kind = 1
    target = codec
    extra = holder

    // Registration happens only on API 35 and above with a holder, which matches the condition
    // under which release removes the codec again.
    if (Build.VERSION.SDK_INT >= 35 && holder != null) {
      val controller =
        holder.tertiary as LoudnessCodecController?

      if (controller == null || controller.addMediaCodec(codec)) {
        // The set's add returns false for a codec that is already registered, and that result is
        // what gets passed on here.
        c_2.checkState(
          (holder.primary as HashSet<MediaCodec>).add(codec)
        )
      }
    }
  }

  constructor( // kind = 2
    module: ModuleScope,
    notFoundClasses: w_2
  ) {
    kind = 2
    target = module
    extra = notFoundClasses
  }

  constructor( // kind = 3
    target: Any?
  ) {
    kind = 3
    this.target = target
    // Keeps the thread that ran this constructor.
    extra = Thread.currentThread()
  }

  constructor(
    kind: Int,
    target: Any?,
    extra: Any?
  ) {
    this.kind = kind
    this.target = target
    this.extra = extra
  }

  constructor() { // kind = 6
    kind = 6
    // Each kind-6 wrapper gets its own new StateStore and Buffer(16), so nothing is shared between
    // instances.
    target = StateStore()
    extra = Buffer(16)
  }

  /**
   * Applies every edit in list order to the EditBuffer in extra, then builds a TextFieldValue from
   * the buffer's text, selection and composition. It stores that value in target, so the next
   * batch compares against it, and returns it. An empty list just snapshots the current buffer.
   * Commands applied before a failing one stay in the buffer.
   */
  fun applyEditCommands(
    list: List<BufferEdit>
  ): TextFieldValue {
    var lastCommand: BufferEdit? = null

    try {
      for (index in list.indices) {
        // Assigned before applyTo runs, so if applyTo throws, lastCommand is the failing command
        // and the formatter can mark it in the error text.
        lastCommand = list[index]
        lastCommand.applyTo(extra as EditBuffer)
      }
    } catch (e: Exception) {
      val failedBuffer = extra as EditBuffer
      val builder = StringBuilder()

      builder.append(
        "Error while applying EditCommand batch to buffer (length=" +
          (failedBuffer.content as GapTextBuffer).length() +
          ", composition=" + failedBuffer.composition() +
          ", selection=" +
          textSpan(
            failedBuffer.selectionStart,
            failedBuffer.selectionEnd
          ).toString() +
          "):"
      )
      builder.append('\n')

      list.joinTo(
        builder,
        "\n",
        transform = EditCommandFormatter(lastCommand, this)
      )

      // The original exception is kept as the cause, and the message lists every command in the
      // batch.
      throw RuntimeException(builder.toString(), e)
    }

    val buffer = extra as EditBuffer
    // Only the buffer's plain text is carried into the new value.
    val normalizedText =
      AnnotatedString(buffer.content.toString())

    val selectionBuffer = extra as EditBuffer

    val currentSelection =
      textSpan(
        selectionBuffer.selectionStart,
        selectionBuffer.selectionEnd
      )

    // A previous value's reversed selection is kept reversed over the buffer's selection.
    val selection =
      if ((target as TextFieldValue).selection.reversed) {
        // Example: the previous value was reversed and the buffer has start 3 and end 7, so min is
        // 3, max is 7, and the result is the range 7 to 3.
        textSpan(
          currentSelection.max,
          currentSelection.min
        )
      } else {
        null
      }

    // When the previous selection was not reversed, the new one is rebuilt from the current
    // selection's min and max.
    val newSelection =
      selection ?: textSpan(
        currentSelection.min,
        currentSelection.max
      )

    val composition =
      (extra as EditBuffer).composition()

    val returnValue =
      TextFieldValue(
        normalizedText,
        newSelection,
        composition
      )

    // This becomes the previous value that the next call checks for a reversed selection.
    target = returnValue

    return returnValue
  }

  override fun setVideoScalingMode(mode: Int) {
    (target as MediaCodec).setVideoScalingMode(mode)
  }

  override fun setParameters(bundle: Bundle) {
    (target as MediaCodec)
      .setParameters(bundle)
  }

  override fun flush() {
    (target as MediaCodec).flush()
  }

  override fun queueSecureInputBuffer(
    index: Int,
    offset: Int,
    cryptoInfo: CryptoInfo,
    presentationTimeUs: Long,
    flags: Int
  ) {
    (target as MediaCodec).queueSecureInputBuffer(
      index,
      offset,
      cryptoInfo.frameworkCryptoInfo,
      presentationTimeUs,
      flags
    )
  }

  override fun getInputBuffer(index: Int): ByteBuffer? {
    return (target as MediaCodec).getInputBuffer(index)
  }

  override fun setOutputSurface(surface: Surface) {
    (target as MediaCodec).setOutputSurface(surface)
  }

  override fun detachOutputSurface() {
    (target as MediaCodec).detachOutputSurface()
  }

  /**
   * The platform receives a FrameRenderedRelay built from this adapter, the given listener and 1,
   * not the listener itself.
   */
  override fun setOnFrameRenderedListener(listener: FrameRenderListener, handler: Handler) {
    (target as MediaCodec)
      .setOnFrameRenderedListener(
        FrameRenderedRelay(this, listener, 1),
        handler
      )
  }

  /**
   * A continuation can be resumed only once, so onBitmapLoaded or onFailure may run at most once
   * per wrapper.
   */
  override fun onBitmapLoaded(bitmap: Bitmap) {
    val continuation = target as CancellableContinuation<Bitmap>

    continuation.resume(bitmap)
  }

  override fun releaseOutputBuffer(index: Int, renderTimestampNs: Long) {
    (target as MediaCodec)
      .releaseOutputBuffer(index, renderTimestampNs)
  }

  override fun dequeueInputBufferIndex(): Int {
    // A zero timeout makes this non-blocking; the platform returns -1 when no input buffer is
    // free.
    return (target as MediaCodec).dequeueInputBuffer(0)
  }

  override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
    (target as MediaCodec).queueInputBuffer(
      index,
      offset,
      size,
      presentationTimeUs,
      flags
    )
  }

  override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
    var result = 0
    // -3 reports changed output buffers and is skipped.
    do {
      // A zero timeout means -1 (try again later) and -2 (output format changed) come straight
      // back to the caller, and only -3 triggers another poll.
      result = (target as MediaCodec).dequeueOutputBuffer(
        info,
        0
      )
    } while (result == -3)
    return result
  }

  override fun getOutputFormat(): MediaFormat {
    return (target as MediaCodec)
      .outputFormat
  }

  override fun getOutputBuffer(index: Int): ByteBuffer? {
    return (target as MediaCodec).getOutputBuffer(index)
  }

  /**
   * Turns any load error into a CodedException and fails the continuation in target with an
   * ImageLoadException that names the Uri held in extra.
   */
  override fun onFailure(error: Exception) {
    val continuation = target as CancellableContinuation<Bitmap>

    val uri =
      (extra as Uri).toString()

    val codedException =
      when (error) {
        is CodedException -> {
          error
        }
        is CodeCarryingException -> {
          // A CodeCarryingException is rebuilt with its own code, message and cause, so callers
          // see a single exception type.
          CodedException(
            error.code(),
            error.message,
            error.cause
          )
        }
        else -> {
          // Any other exception is wrapped whole as an UnexpectedException.
          UnexpectedException(error)
        }
      }

    val failure =
      ImageLoadException(
        "Could not load the image: $uri",
        codedException
      )

    continuation.resumeWithException(failure)
  }

  override fun releaseOutputBuffer(index: Int, render: Boolean) {
    (target as MediaCodec)
      .releaseOutputBuffer(index, render)
  }

  /**
   * Builds one entry from the key and value, logs it under the target's name, then dispatches it
   * to the target's owner, always in that order.
   */
  override fun recordPersistedWrite(key: String, value: String) {
    val entry = WriteRecorder.entryOf(key, value)

    val recorder = extra as WriteRecorder
    val writeTarget = target as WriteTarget

    WriteRecorder.log(recorder, "Persisted write", writeTarget.name, entry)
    WriteRecorder.dispatch(recorder, writeTarget.owner, writeTarget.name, entry)
  }

  override fun release() {
    // The early return inside try still runs the finally block, so removal from the holder and
    // release happen on every API level.
    val holder = extra as ObjectHolder?
    val codec = target as MediaCodec

    try {
      // The codec is stopped before release only on API levels 30 to 32.
      val sdkInt = Build.VERSION.SDK_INT
      if (sdkInt < 30 || sdkInt >= 33) {
        return
      }

      codec.stop()
    } finally {
      if (Build.VERSION.SDK_INT >= 35
        && holder != null
      ) {
        // Undoes the constructor's registration under the same API 35 and non-null holder
        // condition.
        holder.removeMediaCodec(codec)
      }

      // Runs even when stop throws, so the codec is released in every case.
      codec.release()
    }
  }

  fun subscribeToVendorParameters(list: List<String>) {
    (target as MediaCodec)
      .subscribeToVendorParameters(list)
  }

  fun unsubscribeFromVendorParameters(list: List<String>) {
    (target as MediaCodec)
      .unsubscribeFromVendorParameters(list)
  }

  /**
   * Always reports that no reconfiguration is needed.
   */
  override fun needsReconfiguration(): Boolean = false

  override fun getMetrics(): PersistableBundle = (target as MediaCodec).metrics

  override fun toString(): String {
    // Only kind 5 prints both strings; for example, target "a" and extra "b" give Pair{a b}.
    return when (kind) {
      // kind = 5
      5 -> "Pair{${target as String?} ${extra as String?}}"
      else -> super.toString()
    }
  }

  override fun equals(other: Any?): Boolean {
    return when (kind) {
      // kind = 5
      5 ->
      {
        // Equality holds only against a ValuePair whose first and second are equal to target and
        // extra, and two nulls count as equal.
        if (other is ValuePair &&
          other.first == target as String? &&
          other.second == extra as String?
        ) {
          return true
        }

        return false
      }
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int {
    return when (kind) {
      // kind = 5
      5 -> {
        // A null string hashes as 0 and the two hashes are combined with xor. For example, "a"
        // (97) and "b" (98) give 3, a pair of equal strings gives 0, and swapping the two strings
        // gives the same hash.
        val firstValue = target as String?
        val hashCode = firstValue?.hashCode() ?: 0

        val secondValue = extra as String?
        val hashCode2 = secondValue?.hashCode() ?: 0

        hashCode xor hashCode2
      }
      else -> super.hashCode()
    }
  }

  /**
   * Resolves the annotation class from the proto id and looks it up in the module held in target,
   * using extra. It then maps each proto argument onto the constructor parameter of the same name.
   * Arguments whose name matches no parameter are dropped. A value that does not fit its
   * parameter's type becomes an ErrorConst, so the annotation is still returned.
   */
  fun deserializeAnnotation(
    proto: AnnotationProto,
    nameResolver: NameResolver
  ): AnnotationInfo {
    val actualClassId =
      A_2.x(
        nameResolver,
        proto.id
      )

    val actualClass =
      b_2.z(
        target as ModuleScope,
        actualClassId,
        extra as w_2
      )

    val arguments: Map<SimpleName, ConstValue> =
      if (proto.argumentList.size == 0 ||
        ErrorClassCheck.isErrorClass(actualClass) ||
        DescriptorChecks.isKind(
          actualClass,
          DescriptorKind.ANNOTATION_CLASS
        ).not()
      ) {
        // No arguments are read when the proto has none, when the class is an error class, or when
        // it is not an annotation class.
        emptyMap()
      } else {

        val collection =
          actualClass.constructors

        val annotationClass =
          collection.singleOrNull()

        // singleOrNull is null both for zero and for several constructors, and either way the
        // arguments come back empty.
        if (annotationClass == null) {
          emptyMap()
        } else {

          val list =
            (annotationClass as FunctionEntity)
              .valueParameters

          // Parameters are keyed by name, so a proto argument is looked up by its resolved name.
          val names =
            list.associateBy { it.name }

          val result = ArrayList<Pair<SimpleName, ConstValue>>()

          val protoArguments =
            proto.argumentList

          for (argument in protoArguments) {
            val expectedProperty =
              names[A_2.B(
                nameResolver,
                argument.nameId
              )]

            var deserializedArgument: Pair<SimpleName, ConstValue>? = null

            if (expectedProperty != null) {
              val name =
                A_2.B(
                  nameResolver,
                  argument.nameId
                )

              val parameterType =
                expectedProperty.type

              val valueProto =
                argument.value

              var constant: ConstValue? =
                deserializeValue(
                  parameterType,
                  valueProto,
                  nameResolver
                )

              if (isCompatibleValue(
                  constant!!,
                  parameterType,
                  valueProto
                ).not()
              ) {
                constant = null
              }

              // deserializeValue always returns a value, so constant is null here only when the
              // compatibility check rejected it.
              if (constant == null) {
                val string =
                  "Unexpected argument value: " +
                    "actual type ${valueProto.type} " +
                    "!= expected type $parameterType"

                constant = ErrorConst(string)
              }

              deserializedArgument =
                Pair(name, constant)
            }

            if (deserializedArgument != null) {
              result.add(deserializedArgument)
            }
          }

          // toMap keeps the last value when the proto repeats an argument name.
          result.toMap()
        }
      }

    return AnnotationInfo(
      actualClass.classType(),
      arguments,
      ComparatorKey.NONE
    )
  }

  /**
   * Decides whether a deserialized constant fits the expected parameter type, using the proto's
   * value kind to choose the rule. CLASS checks the expected type against the built-in reference
   * class. ARRAY checks element by element. Every other kind compares the constant's type in the
   * module with the expected type using ==.
   */
  fun isCompatibleValue(
    constant: ConstValue,
    expectedType: TypeRef,
    valueProto: ArgumentValue
  ): Boolean {
    val module =
      target as ModuleScope

    return when (valueProto.type) {
      ValueType.CLASS -> {
        // An expected type whose declaration is not a ClassEntity accepts any class value.
        val classEntity =
          expectedType.typeConstructor().declaration() as? ClassEntity
            ?: return true

        BuiltinChecks.matches(
          classEntity,
          BuiltinNames.REFERENCE_CLASS
        )
      }
      ValueType.ARRAY -> {
        if (constant is ArrayConst &&
            constant.elements.size == valueProto.arrayElementList.size
        ) {
          // When the built-ins yield no element type for the expected type, the array is rejected.
          // An empty array with a known element type passes, because all on no indices is true.
          val elementType =
            module.builtIns().arrayElementType(expectedType)
              ?: return false

          constant.elements.indices.all { index ->
            isCompatibleValue(
              constant.elements[index],
              elementType,
              valueProto.getArrayElement(index)
            )
          }
        } else {
          // A size mismatch between the constant and the proto is treated as an internal error and
          // thrown, not reported as incompatible.
          val string =
            "Deserialized ArrayValue should have the same " +
              "number of elements as the original array value: " +
              "$constant"

          throw IllegalStateException(string.toString())
        }
      }
      else -> constant.typeIn(module) == expectedType
    }
  }

  fun deserializeValue(
    expectedType: TypeRef,
    value: ArgumentValue,
    nameResolver: NameResolver
  ): ConstValue {
    // The unsigned flag is read once and applies to BYTE, SHORT, INT and LONG; CHAR, FLOAT, DOUBLE
    // and BOOLEAN ignore it.
    val isUnsignedLong =
      FlagChecks.isSet(
        Flags.IS_UNSIGNED,
        value.flags,
        "get(...)"
      )

    val g =
      when (value.type) {
        ValueType.BYTE -> {
          // Only the low 8 bits are kept: 300 becomes 44, and an unsigned 255 becomes the byte -1
          // stored in UnsignedConst.
          val byte =
            value.intValue.toInt().toByte()

          if (isUnsignedLong) {
            UnsignedConst(byte)
          } else {
            ByteConst(byte)
          }
        }

        ValueType.CHAR -> {
          // The conversion keeps the low 16 bits of the stored integer.
          val char =
            value.intValue.toInt().toChar()

          CharConst(char)
        }

        ValueType.SHORT -> {
          val short =
            value.intValue.toInt().toShort()

          if (isUnsignedLong) {
            UnsignedConst(short)
          } else {
            ShortConst(short)
          }
        }

        ValueType.INT -> {
          val int = value.intValue.toInt()

          if (isUnsignedLong) {
            UnsignedConst(int)
          } else {
            IntConst(int)
          }
        }

        ValueType.LONG -> {
          val long = value.intValue

          if (isUnsignedLong) {
            UnsignedConst(long)
          } else {
            LongConst(long)
          }
        }

        ValueType.FLOAT -> {
          val float = value.floatValue

          PrimitiveConst(float)
        }

        ValueType.DOUBLE -> {
          val double = value.doubleValue

          PrimitiveConst(double)
        }

        ValueType.BOOLEAN -> {
          // Any non-zero integer reads as true.
          val boolean = value.intValue != 0L

          PrimitiveConst(boolean)
        }

        ValueType.STRING -> {
          // The proto stores an index, and the string itself comes from the name resolver.
          val string =
            nameResolver.getString(value.stringValue)

          StringConst(string)
        }

        ValueType.CLASS -> {
          val classId =
            A_2.x(
              nameResolver,
              value.classId
            )

          // The array dimension count from the proto is stored together with the class id.
          ClassRefConst(
            classId,
            value.arrayDimensionCount
          )
        }

        ValueType.ENUM -> {
          val enumClassId =
            A_2.x(
              nameResolver,
              value.classId
            )

          val enumEntryName =
            A_2.B(
              nameResolver,
              value.enumValueId
            )

          EnumConst(
            enumClassId,
            enumEntryName
          )
        }

        ValueType.ANNOTATION -> {
          // Nested annotations go back through deserializeAnnotation, so their arguments are
          // checked the same way as top-level ones.
          val annotation =
            deserializeAnnotation(
              value.annotation,
              nameResolver
            )

          AnnotationConst(annotation)
        }

        ValueType.ARRAY -> {
          val list = ArrayList<ConstValue>(
            value.arrayElementList.size
          )

          for (elementProto in value.arrayElementList) {
            val anyType = (target as ModuleScope)
              .builtIns()
              .anyType

            // Each element is deserialized with the built-in Any type as its expected type, not
            // the array's element type. Only the finished array carries expectedType.
            val deserializedValue =
              deserializeValue(
                expectedType = anyType,
                value = elementProto,
                nameResolver = nameResolver
              )

            list.add(deserializedValue)
          }

          TypedArrayConst(list, expectedType)
        }

        else -> {
          // Value kinds with no branch above throw instead of producing an ErrorConst.
          val string =
            "Unsupported annotation argument type: ${value.type} " +
              "(expected $expectedType)"

          throw IllegalStateException(string.toString())
        }
      }

    return g
  }
}
