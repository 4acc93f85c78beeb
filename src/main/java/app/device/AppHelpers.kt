/*
 * Holds process-wide device and app facts plus a set of unrelated helpers on the AppHelpers
 * companion. The helpers cover pooled touch events, tracking-event parsing, Compose back handling
 * and loading indicators, JVM parameter-type mapping, image offsets, WebView provider lookup,
 * scroll command dispatch, text range shifting, JSON coder casts, header parsing, container box
 * scanning, digest lookup, annotation wrapping and file moves. initEnvironment must run once
 * before the environment fields hold real values; until then each reads "not available". File
 * moves run through the instance side: a destination's provider maps the source via resolveFor,
 * then the returned Mapper transfers it. The listener, executor and cache fields are plain shared
 * slots that callers assign and read.
 */
package app.device

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner

import com.facebook.react.bridge.ReadableArray
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth

import expo.modules.ui.ContainedLoadingIndicatorProps
import expo.modules.ui.LoadingIndicatorProps

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.Executor

import org.json.JSONException
import org.json.JSONObject
import org.w3c.dom.Element

import app.ads.DeviceManager
import app.ads.Logger2
import app.ads.TrackingEvent
import app.ads.VastParsingContext

import app.media.ComposableRestart

import app.ui.props.ModifierBuilder
import app.ui.props.ProgressLambda

import app.ui.support.LoadingIndicators
import app.ui.support.SessionHolder

import app.internal.ComposerCompanion
import app.internal.ComposerImpl
import app.internal.ComposerOps
import app.internal.EffectHandler
import app.internal.endGroup
import app.shared.util.changedFlag

import app.cache.DelegatingWrapper
import app.cache.TypedHolder

import app.events.Listener
import app.events.Reporter

import auth.AuthSession

import backhandler.BackCallback
import backhandler.BackHandlerRestart
import backhandler.LocalBackDispatcherOwner

import builtinnames.BuiltinChecks
import builtinnames.KnownNames

import bytes.ParsableBuffer

import callbacks.CallbackUpdater

import classmap.ClassMapping

import classrefs.ClassReference

import classutils.JvmClassMapping

import descriptors.CallableDecl
import descriptors.ClassDecl
import descriptors.FunctionDecl
import descriptors.builtins.BuiltinOverrides
import descriptors.impl.DeclarationImpl
import descriptors.impl.ValueParameter
import descriptors.impl.ValueParameterImpl
import descriptors.javamodel.JavaClassDecl
import descriptors.javamodel.JavaMethodDecl
import descriptors.reflect.ReflectAnnotation
import descriptors.reflect.ReflectClassIds
import descriptors.utils.DescriptorNames

import digestids.DigestIds
import digests.Digest

import errors.StorageException

import extractor.PeekableInput
import extractor.skipPeek
import bytes.readUnsignedLong

import headerparser.HeaderParser
import headers.BooleanItem
import headers.HeaderItem
import headers.HeaderParseException
import headers.NumberItem
import headers.StringItem
import headers.ValueItem

import identifiers.DeviceIds

import json.JsonDecoder
import json.JsonEncoder

import jvmnames.InternalNames
import jvmnames.JvmPrimitive

import jvmtypes.JvmTypeRef
import jvmtypes.ObjectTypeRef
import jvmtypes.PrimitiveTypeRef
import jvmtypes.TypeMappingConfig

import mapping.Mapper

import names.QualifiedName
import names.SimpleName
import names.UnsafeQualifiedName

import observers.DispatcherEffectLambda

import scope.ContentScope

import scroll.ScrollCommandHandler
import scroll.ScrollToData
import scroll.ScrollToEndData

import sections.Section

import serial.Decoder
import serial.Encoder

import shapes.CurvePoints

import storage.StorageFile

import tokens.SessionCallbackHolder

import touch.PooledTouchEvent
import touch.TouchEventState

import transfer.Destination
import transfer.NameComputation

import typeutils.TypeTools

import text.TextRange
import text.TextRangeFactory

/**
 * Subclasses supply the source file and a way to build a Mapper toward a destination; moveFile and
 * awaitWrite combine these.
 */
abstract class AppHelpers {
  abstract val source: StorageFile
  abstract fun resolveFor(source: StorageFile, destination: Destination): Mapper
  /**
   * A non-null Uri here lets moveFile return at once with no transfer and no deletion; this
   * default of null makes moveFile always transfer and then delete the source.
   */
  open fun resolveUri(resolved: Mapper): Uri? = null

  companion object {
    var initialized = false
    var application: Application? = null
    var deviceManager: DeviceManager? = null
    /**
     * Each of these string fields keeps this placeholder until initEnvironment overwrites it, and
     * keeps it for good if the initialization fails before reaching that field.
     */
    var manufacturer: String = "not available"
    var model: String = "not available"
    var osVersion: String = "not available"
    var platform: String = "not available"
    var country: String = "not available"
    var language: String = "not available"
    var appVersion: String = "not available"
    var deviceId: String = "not available"

    /**
     * Runs once per process. Later calls return at once, even if they pass a different Application
     * or DeviceManager, because the initialized flag is checked first.
     */
    fun initEnvironment(app: Application, dm: DeviceManager) {
      if (initialized) return
      application = app; deviceManager = dm
      try {
        manufacturer = Build.MANUFACTURER
        model = Build.MODEL
        osVersion = "Android ${Build.VERSION.RELEASE}"
        // Only the manufacturer string decides the platform, compared without regard to case, so
        // "amazon" and "AMAZON" both give "Amazon" and any other value gives "Android".
        platform = if ("Amazon".equals(manufacturer, ignoreCase = true)) "Amazon" else "Android"
        // The language lookup has its own try, so a failure there only logs a warning and falls
        // back to the fallback text instead of aborting the rest of the setup.
        country = Locale.getDefault().country ?: "Cannot retrieve country"
        language = try { LocaleList.getDefault()[0].language } catch (e: Exception) { Logger2.warn("Cannot retrieve language", e); null } ?: "Cannot retrieve language"
        deviceId = DeviceIds.currentId()
        // Any failure or null along this chain (no package manager, no package name, no
        // versionName, a thrown lookup) ends as "Unknown version". On TIRAMISU and later, a
        // different flags argument is passed to getPackageInfo.
        appVersion = try {
          val packageManager = app.packageManager
          val packageName = app.packageName
          if (packageManager != null && packageName != null) {
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              packageManager.getPackageInfo(packageName, com.appsflyer.internal.i_2.i())
            } else {
              packageManager.getPackageInfo(packageName, 0)
            }
            packageInfo?.versionName
          } else {
            null
          }
        } catch (e: Exception) {
          Logger2.error("Exception while retrieving appVersion: ${e.message}", null)
          null
        } ?: "Unknown version"
      } catch (e: Exception) { Logger2.error("Failed to initialize EnvironmentManager", e) }
      // Set even when the outer try caught an exception, so a failed setup is not retried. Fields
      // assigned before the failure keep their new values and the rest keep "not available".
      initialized = true
    }

    /**
     * Only logs an error when called before initEnvironment; it neither throws nor initializes
     * anything.
     */
    fun checkInitialized() {
      if (!initialized) {
        Logger2.error("EnvironmentManager not initialized. Call init() first.", null)
      }
    }

    var reporter: Reporter? = null

    var eventListener: Listener? = null
    var errorListener: Listener? = null
    var debugListener: Listener? = null

    var executor: Executor? = null

    var flag: Boolean? = null

    /**
     * Volatile makes a write to either cache slot visible to other threads on their next read; it
     * does not make a read followed by a write atomic.
     */
    @Volatile
    var instanceCache: TypedHolder? = null

    @Volatile
    var secondaryCache: DelegatingWrapper? = null

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null session, so the call after
     * it is never reached with null.
     */
    fun signInFirebase(session: AuthSession) {

      Preconditions.checkNotNull(session)

      FirebaseAuth.o(session)
    }

    /**
     * Returns normally when value is an instance of type; otherwise it throws ClassCastException
     * naming the target's qualified name.
     */
    fun <T : ClassReference> castChecked(type: T, value: Any?) {
      if (type.isInstance(value)) return
      throw ClassCastException("Value cannot be cast to ${type.getQualifiedName()}")
    }

    /**
     * Looks up the source through the file's own provider, then asks the destination file's
     * provider for a Mapper and transfers into it. Unlike moveFile, it neither checks resolveUri
     * nor deletes anything.
     */
    suspend fun awaitWrite(file: StorageFile, destination: Destination) {
      val helpers = file.provider()
      val source = helpers.source
      destination.file.provider().resolveFor(source, destination).transfer(helpers.source)
    }

    /**
     * Builds an id for a class with no package: the simple name is placed under
     * QualifiedName.ROOT, so "Foo" becomes a top-level name with no parent segments.
     */
    fun toTopLevelClassId(shortName: SimpleName): QualifiedName {
      val unsafeName = UnsafeQualifiedName(shortName.asString(), QualifiedName.ROOT.unsafeName, shortName)
      return QualifiedName(unsafeName)
    }

    fun obtainEvent(
      eventName: String,
      viewTag: Int,
      eventState: TouchEventState,
      event: MotionEvent?,
      touchData: ArrayList<*>?,
    ): PooledTouchEvent {
      // Reuses a pooled instance when the pool has one and allocates a new one otherwise, so each
      // field below must be reassigned to clear values left by an earlier use.
      val touchEvent = PooledTouchEvent.POOL.acquire() as PooledTouchEvent? ?: PooledTouchEvent()
      // A null event throws NullPointerException here, before the event is filled in.
      touchEvent.init(eventState.surfaceId, viewTag, event!!.eventTime)
      touchEvent.eventName = eventName
      // MotionEvent.obtain(event) makes a copy, so the caller may recycle its own event while this
      // one is still held.
      touchEvent.motionEvent = MotionEvent.obtain(event)
      touchEvent.coalescingKey = 0
      touchEvent.state = eventState
      touchEvent.touchData = touchData
      return touchEvent
    }

    fun newSectionDescriptor(sectionName: String): Section {
      return Section(sectionName)
    }

    /**
     * Keeps only direct children named "Tracking", in document order, and turns each one with
     * non-blank text into a TrackingEvent tied to the context's uniqueId.
     */
    fun parseTrackingEvents(
      trackingEventsElement: Element,
      context: VastParsingContext,
      addToImpressionTracking: Boolean,
    ): ArrayList<TrackingEvent> {
      val result = ArrayList<TrackingEvent>()

      // Collect child nodes into a list first
      val listOfNodes = mutableListOf<Element>()

      val nodeList = trackingEventsElement.childNodes
      for (i in 0 until nodeList.length) {
        val node = nodeList.item(i)
        if (node is Element && node.nodeName == "Tracking") {
          listOfNodes.add(node)
        }
      }

      for (child in listOfNodes) {
        // Read attributes
        val eventId = com.bumptech.glide.e_2.j(child, "event")
        val eventOffset = com.bumptech.glide.e_2.j(child, "offset")
        // The trimmed text content is the URL; a child whose text is empty or only whitespace is
        // skipped entirely, whatever values were read for it.
        val url = child.textContent?.trim()?.takeIf { it.isNotEmpty() }

        if (url != null) {
          val entity = TrackingEvent(eventId, url, null, eventOffset, context.uniqueId)
          result.add(entity)
          // The same TrackingEvent object goes into both the returned list and the context's list,
          // so later changes to it show in both.
          if (addToImpressionTracking) {
            context.trackingEvents.add(entity)
          }
        }
      }

      return result
    }

    /**
     * Reordering lets the FragmentManager merge and reorder the operations of this transaction;
     * callers get it back uncommitted.
     */
    fun beginReorderingTransaction(fragmentManager: FragmentManager): FragmentTransaction {
      return fragmentManager.beginTransaction().setReorderingAllowed(true)
    }

    /**
     * Composable back handler. It creates one BackCallback on first composition and passes it
     * onBackRef, the value from rememberUpdatedState, rather than onBack itself. A side effect
     * keeps the callback's enabled state current, and a disposable effect ties it to the
     * dispatcher and lifecycle owner.
     */
    fun ComposeBackHandler(enabled: Boolean, onBack: () -> Unit, composer: ComposerImpl, changed: Int) {
      val composerImpl = composer as ComposerImpl
      composerImpl.startRestartGroup(-361453782)
      // When the caller has not already settled bits 6 of changed, this sets 4 if enabled changed
      // and 2 if not. Likewise 32 or 16 is set for onBack.
      var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedFlag(enabled)) 4 else 2) or changed
      } else {
        changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onBack)) 32 else 16)
      }
      // With changed = 0 and neither argument changed, dirty is 2 or 16 = 18, and 18 and 0x13 is
      // 18, so a skipping composer jumps straight to the group end.
      if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
      } else {
        val onBackRef = EffectHandler.rememberUpdatedState(onBack, composerImpl)
        val empty = ComposerCompanion.Empty
        var rememberedCallback = composerImpl.rememberedValue()
        // The callback is remembered only when the slot is empty, so a later change to enabled
        // does not rebuild it; the updater below carries enabled instead.
        if (rememberedCallback === empty) {
          rememberedCallback = BackCallback(enabled, onBackRef)
          composerImpl.updateRememberedValue(rememberedCallback)
        }
        val backCallback = rememberedCallback as BackCallback
        // dirty and 0xe equal to 4 means enabled was found changed above, so the updater is
        // rebuilt with the new value and the side effect applies it.
        val callbackChanged = ((dirty and 0xe) == 4) or composerImpl.changedInstance(backCallback)
        var enableEffect = composerImpl.rememberedValue()
        if (callbackChanged || enableEffect === empty) {
          enableEffect = CallbackUpdater(backCallback, enabled, 4)
          composerImpl.updateRememberedValue(enableEffect)
        }
        EffectHandler.sideEffect(enableEffect as Function0<*>, composerImpl)
        // Throws when no dispatcher owner is provided, so this composable cannot be used outside a
        // tree that supplies one.
        val dispatcherOwner = LocalBackDispatcherOwner.current(composerImpl)
          ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        val dispatcher = dispatcherOwner.onBackPressedDispatcher
        val lcOwner = composerImpl.consume(LocalLifecycleOwner) as LifecycleOwner
        val effectChanged = composerImpl.changedInstance(dispatcher) or
          composerImpl.changedInstance(lcOwner) or
          composerImpl.changedInstance(backCallback)
        var dispatcherEffect = composerImpl.rememberedValue()
        // The dispatcher effect is rebuilt whenever the dispatcher, lifecycle owner or callback
        // instance differs from the last composition.
        if (effectChanged || dispatcherEffect === empty) {
          dispatcherEffect = DispatcherEffectLambda(dispatcher, lcOwner, backCallback, 15)
          composerImpl.updateRememberedValue(dispatcherEffect)
        }
        EffectHandler.disposableEffect(lcOwner, dispatcher, dispatcherEffect as Function1<*, *>, composerImpl)
      }
      // The restart block re-runs this function with the same enabled, onBack and changed values
      // when the group is invalidated.
      composerImpl.endRestartGroup()?.block = BackHandlerRestart(enabled, onBack, changed, 0)
    }


    /**
     * Reports a conflict when a Java method and the function it is checked against map some
     * parameter to a JVM primitive on one side and not on the other.
     */
    fun isParameterTypeConflict(superDescriptor: CallableDecl, subDescriptor: CallableDecl): Boolean {
      if (subDescriptor is JavaMethodDecl && superDescriptor is FunctionDecl) {
        // parameter counts are read but not compared here
        subDescriptor.getValueParameters().size
        superDescriptor.getValueParameters().size
        val subParameters = subDescriptor.getOriginalMethod().getValueParameters()
        val superParameters = superDescriptor.getOriginal().getValueParameters()
        // zip stops at the shorter list, so extra parameters on either side are not compared; the
        // first mismatch returns true at once.
        for ((subParameter, superParameter) in subParameters.zip(superParameters)) {
          val subFunction = subDescriptor as FunctionDecl
          val subIsPrimitive = mapOverrideParameterType(subFunction, subParameter) is PrimitiveTypeRef
          if (subIsPrimitive != (mapOverrideParameterType(superDescriptor, superParameter) is PrimitiveTypeRef)) {
            return true
          }
        }
      }
      return false
    }

    /**
     * Maps a parameter to its JVM type, boxing it in two cases and using the plain mapping
     * otherwise.
     */
    fun mapOverrideParameterType(function: FunctionDecl, parameter: ValueParameter): JvmTypeRef {
      var parameterClass: ClassDecl? = null
      // First case: a one-parameter "remove" whose original declaration is outside a Java class
      // and is not built in, and whose parameter maps to int.
      if ((function as DeclarationImpl).name.asString() == "remove" && function.getValueParameters().size == 1) {
        if (DescriptorNames.originalDeclaration(function).getContainingDeclaration() !is JavaClassDecl &&
          !BuiltinChecks.isBuiltIn(function)
        ) {
          val parameters = function.getOriginal().getValueParameters()
          val type = (parameters.single() as ValueParameterImpl).type
          val jvmType = Mapper.mapToJvmType(type)
          val primitiveType = jvmType as? PrimitiveTypeRef
          if (primitiveType?.primitive == JvmPrimitive.INT) {
            val overridden = BuiltinOverrides.findOverriddenBuiltin(function)
            if (overridden != null) {
              val overriddenParameters = overridden.getOriginal().getValueParameters()
              val overriddenType = Mapper.mapToJvmType((overriddenParameters.single() as ValueParameterImpl).type)
              val container = overridden.getContainingDeclaration()
              if (DescriptorNames.fqNameUnsafe(container) == KnownNames.mutableCollection.unsafeName &&
                overriddenType is ObjectTypeRef &&
                overriddenType.internalName == "java/lang/Object"
              ) {
                // When such a remove overrides a built-in mutable-collection remove that takes
                // java/lang/Object, the parameter is boxed, so it maps to a boxed type instead of
                // primitive int.
                return Mapper.mapToJvmType(TypeTools.toBoxedType((parameter as ValueParameterImpl).type))
              }
            }
          }
        }
      }

      // The second case also needs exactly one parameter; any other count goes straight to the
      // plain mapping.
      if (function.getValueParameters().size != 1) {
        return Mapper.mapToJvmType((parameter as ValueParameterImpl).type)
      }

      val containingClass = function.getContainingDeclaration() as? ClassDecl
        ?: return Mapper.mapToJvmType((parameter as ValueParameterImpl).type)

      val classifier = (function.getValueParameters().single() as ValueParameterImpl).type
        .typeConstructor().declaredClassifier()
      if (classifier is ClassDecl) {
        parameterClass = classifier
      }
      // Second case: boxing applies only when the containing class has a primitive kind and the
      // function's single parameter is of that same class by fully qualified name, for example a
      // method on a primitive class that takes that class.
      if (parameterClass == null ||
        BuiltinChecks.primitiveKindOf(containingClass) == null ||
        DescriptorNames.fqName(containingClass) != DescriptorNames.fqName(parameterClass)
      ) {
        return Mapper.mapToJvmType((parameter as ValueParameterImpl).type)
      }
      return Mapper.mapToJvmType(TypeTools.toBoxedType((parameter as ValueParameterImpl).type))
    }

    /**
     * Gives the horizontal image offset in the view. A percentage offset scales the free space,
     * and RTL mirrors it.
     */
    fun horizontalOffset(
      offset: Float,
      imageRect: RectF,
      viewRect: RectF,
      isPercentage: Boolean,
      isRTL: Boolean,
    ): Float {
      val imageWidth = imageRect.width()
      val viewWidth = viewRect.width()
      if (isPercentage) {
        // With view width 300, image width 100 and offset 25 as a percentage, this gives 200 ×
        // 0.25 = 50, or 200 × 0.75 = 150 in RTL.
        return (viewWidth - imageWidth) * ((if (isRTL) 100.0f - offset else offset) / 100.0f)
      }
      if (isRTL) {
        // An absolute offset in RTL is measured from the right edge: 300 − 100 − 25 = 175.
        return viewWidth - imageWidth - offset
      }
      return offset
    }

    /**
     * Same rules as horizontalOffset applied to heights, with RTL still mirroring the offset along
     * this axis.
     */
    fun verticalOffset(
      offset: Float,
      imageRect: RectF,
      viewRect: RectF,
      isPercentage: Boolean,
      isRTL: Boolean,
    ): Float {
      val imageHeight = imageRect.height()
      val viewHeight = viewRect.height()
      if (isPercentage) {
        return (viewHeight - imageHeight) * ((if (isRTL) 100.0f - offset else offset) / 100.0f)
      }
      if (isRTL) {
        return viewHeight - imageHeight - offset
      }
      return offset
    }

    /**
     * Packs the four points into one array in the order x0, y0, x1, y1, x2, y2, x3, y3.
     */
    fun newQuadPoints(
        x0: Float, y0: Float, x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float
    ): CurvePoints {
      return CurvePoints(floatArrayOf(x0, y0, x1, y1, x2, y2, x3, y3))
    }

    @SuppressLint("PrivateApi")
    @Throws(
      ClassNotFoundException::class,
      IllegalAccessException::class,
      NoSuchMethodException::class,
      InvocationTargetException::class,
    )
    /**
     * Finds the class loader the WebView implementation was loaded with, then calls a static
     * factory method loaded by name through that loader and returns its result as an
     * InvocationHandler.
     */
    fun getWebViewProviderFactory(): InvocationHandler {
      val cls: ClassLoader?
      if (Build.VERSION.SDK_INT >= 28) {
        // From API 28 the loader comes from a public call; earlier levels reach it through the
        // class of the object returned by the hidden getFactory method.
        cls = WebView.getWebViewClassLoader()
      } else {
        // Unfortunately, we need to use reflection to access this detail of WebView loading
        // on older APIs.
        val factory: Any?
        try {
          // getFactory is static, so it is invoked with a null receiver; its reflective failures
          // are rethrown as RuntimeException.
          val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
          getFactory.isAccessible = true
          factory = getFactory.invoke(null)
        } catch (e: NoSuchMethodException) {
          throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
          throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
          throw RuntimeException(e)
        }
        // A null factory throws NullPointerException here.
        cls = factory!!.javaClass.classLoader
      }

      // Passing false means the class is loaded but its static initializers do not run at this
      // point; a missing class or method throws the declared exceptions.
      val method =
          Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, cls)
              .getDeclaredMethod("createWebViewProviderFactory")
      return method.invoke(null) as InvocationHandler
    }

    /**
     * Dispatches numbered scroll commands: 1 scrolls to a point, 2 scrolls to the end, and 3
     * flashes the scroll indicators; any other id throws.
     */
    fun receiveCommand(
      viewManager: ScrollCommandHandler<FrameLayout>,
      layout: FrameLayout?,
      commandId: Int,
      args: ReadableArray?,
    ) {
      // A null layout fails here with IllegalStateException before the command id is checked, even
      // for an unsupported id.
      checkNotNull(layout)
      when (commandId) {
        1 -> {
          checkNotNull(args)
          scrollTo(viewManager, layout, args)
        }

        2 -> {
          checkNotNull(args)
          val animated = args.getBoolean(0)
          viewManager.scrollToEnd(layout, ScrollToEndData(animated))
        }

        // Only this command runs with a null args, because it reads no arguments.
        3 -> viewManager.flashScrollIndicators(layout)

        else -> throw IllegalArgumentException(
          "Unsupported command $commandId received by ${viewManager.javaClass.simpleName}.",
        )
      }
    }

    /**
     * Same dispatch as receiveCommand, keyed by command name; names are matched exactly and are
     * case-sensitive.
     */
    fun receiveNamedCommand(
      viewManager: ScrollCommandHandler<FrameLayout>,
      layout: FrameLayout?,
      commandType: String,
      args: ReadableArray?,
    ) {
      checkNotNull(layout)
      when (commandType) {
        "scrollTo" -> {
          checkNotNull(args)
          scrollTo(viewManager, layout, args)
        }

        "scrollToEnd" -> {
          checkNotNull(args)
          val animated = args.getBoolean(0)
          viewManager.scrollToEnd(layout, ScrollToEndData(animated))
        }

        "flashScrollIndicators" -> viewManager.flashScrollIndicators(layout)

        else -> throw IllegalArgumentException(
          "Unsupported command $commandType received by ${viewManager.javaClass.simpleName}.",
        )
      }
    }

    /**
     * Expects args in the order x as a double, y as a double, then an animated flag as a boolean.
     */
    fun <T> scrollTo(handler: ScrollCommandHandler<T>, view: T, args: ReadableArray) {
      // Each coordinate goes through c_2.G as a float and is then rounded to the nearest Int by
      // Math.round.
      val destX = Math.round(com.bumptech.glide.c_2.G(args.getDouble(0).toFloat()))
      val destY = Math.round(com.bumptech.glide.c_2.G(args.getDouble(1).toFloat()))
      val animated = args.getBoolean(2)
      handler.scrollTo(view, ScrollToData(destX, destY, animated))
    }

    /**
     * Shifts or shrinks [range] to account for the text covered by [deleted] being removed.
     */
    fun rangeAfterDeletion(range: Long, deleted: Long): Long {
      // Four cases: a range inside the deletion collapses to its start, a deletion inside the
      // range shortens it, a partial overlap cuts one side, and a deletion wholly before the range
      // shifts it.
      var start = TextRange.startOf(range)
      var end = TextRange.endOf(range)
      // Overlap test with strict comparisons: a range 2..8 and a deletion 8..10 only touch, so
      // they are not treated as overlapping.
      if ((TextRange.startOf(deleted) < TextRange.endOf(range)) and
        (TextRange.startOf(range) < TextRange.endOf(deleted))
      ) {
        if (TextRange.contains(deleted, range)) {
          start = TextRange.startOf(deleted)
          end = start
        } else if (TextRange.contains(range, deleted)) {
          // Range 2..8 with deletion 4..6: the deletion's length 2 comes off the end, giving 2..6.
          end -= TextRange.lengthOf(deleted)
        } else {
          val deletedStart = TextRange.startOf(deleted)
          // Range 2..8 with deletion 6..10 keeps 2 and cuts the end to 6. Range 5..10 with
          // deletion 2..7 moves start to 2 and end to 10 − 5 = 5.
          if (start >= TextRange.endOf(deleted) || deletedStart > start) {
            end = TextRange.startOf(deleted)
          } else {
            start = TextRange.startOf(deleted)
            end -= TextRange.lengthOf(deleted)
          }
        }
      } else if (end > TextRange.startOf(deleted)) {
        // Deletion wholly before the range: range 8..10 with deletion 2..4 shifts by 2 to 6..8. A
        // range ending at or before the deletion's start stays unchanged.
        start -= TextRange.lengthOf(deleted)
        end -= TextRange.lengthOf(deleted)
      }
      return TextRangeFactory.create(start, end)
    }

    /**
     * Returns the decoder unchanged when it is a JsonDecoder; otherwise it throws
     * IllegalStateException whose message starts with the text below.
     */
    fun asJsonDecoder(decoder: Decoder): JsonDecoder {
      val jsonDecoder = decoder as? JsonDecoder
      if (jsonDecoder == null) {
        val builder = StringBuilder("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ")
        val message = com.google.android.gms.internal.measurement.a_2.i(kotlin.jvm.internal.ReflectionFactoryHolder.a, decoder.javaClass, builder)
        throw IllegalStateException(message)
      }
      return jsonDecoder
    }

    /**
     * Encoder counterpart of asJsonDecoder, with the same unchanged return or
     * IllegalStateException.
     */
    fun asJsonEncoder(encoder: Encoder): JsonEncoder {
      val jsonEncoder = encoder as? JsonEncoder
      if (jsonEncoder == null) {
        val builder = StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ")
        val message = com.google.android.gms.internal.measurement.a_2.i(kotlin.jvm.internal.ReflectionFactoryHolder.a, encoder.javaClass, builder)
        throw IllegalStateException(message)
      }
      return jsonEncoder
    }

    /**
     * Turns a structured header dictionary into a JSONObject. It returns null when the header
     * fails to parse or a value cannot be stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseManifestHeader(header: String): JSONObject? {
      val json = JSONObject()
      val parser = HeaderParser(header)
      try {
        val members = parser.parseDictionary().members as Map<*, *>
        for (key in members.keys as Set<String>) {
          val item = members[key]!! as HeaderItem
          // only string, boolean and number items are copied
          if (item !is StringItem && item !is BooleanItem && item !is NumberItem) {
            continue
          }
          // Keys keep the dictionary's names, and each kept value is the item's own value, so a
          // header with no string, boolean or number members gives an empty object.
          json.put(key, (item as ValueItem).get())
        }
        return json
      } catch (e: HeaderParseException) {
        Log.e("f", "Failed to parse manifest header content", e)
        return null
      } catch (e: JSONException) {
        Log.e("f", "Failed to parse manifest header content", e)
        return null
      }
    }
  }
}

/**
 * Composable that draws a loading indicator from props. It is determinate when props.progress is
 * set and indeterminate otherwise; the color comes from props or, when absent, from the session's
 * indicator color.
 */
fun ContentScope.LoadingIndicator(
  props: LoadingIndicatorProps,
  composer: ComposerImpl,
  changed: Int,
) {
  val composerImpl = composer as ComposerImpl
  composerImpl.startRestartGroup(599588265)
  // Bit 8 of changed picks changed() or changedInstance() for the receiver; either result sets 4
  // when it changed and 2 when not.
  val dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) composerImpl.changed(this) else composerImpl.changedInstance(this)) 4 else 2) or changed
  } else {
    changed
  }
  val dirtyWithProps = if ((changed and 0x30) == 0) {
    dirty or (if (composerImpl.changedInstance(props)) 32 else 16)
  } else {
    dirty
  }
  // As in ComposeBackHandler, dirty value 18 means neither the receiver nor props changed, so a
  // skipping composer skips the body.
  if ((dirtyWithProps and 0x13) == 18 && composerImpl.isSkipping()) {
    composerImpl.skipToGroupEnd()
  } else {
    val propModifier = ModifierBuilder.build(props.modifiers, context, composeScope, eventDispatcher, composerImpl, 64)
    val colorOverride = com.bumptech.glide.e_2.x(props.color)
    composerImpl.startReplaceGroup(678712717)
    // Each color lookup sits in its own replace group, so whether the override is null or not does
    // not shift the groups that follow.
    val color = if (colorOverride == null) {
      SessionHolder.colorFor(SessionCallbackHolder.indicatorColor, composerImpl)
    } else {
      colorOverride.value
    }
    composerImpl.endGroup(false)
    val progress = props.progress
    if (progress != null) {
      composerImpl.startReplaceGroup(-434604456)
      composerImpl.startReplaceGroup(5004770)
      val progressChanged = composerImpl.changedInstance(progress)
      var progressProvider = composerImpl.rememberedValue()
      // The progress provider is remembered and rebuilt only when the progress instance changes or
      // on first composition.
      if (progressChanged || progressProvider === ComposerCompanion.Empty) {
        progressProvider = ProgressLambda(progress, 1)
        composerImpl.updateRememberedValue(progressProvider)
      }
      val progressFunction = progressProvider as Function0<*>
      composerImpl.endGroup(false)
      LoadingIndicators.progressIndicator(progressFunction, propModifier, color, null, composerImpl, 0)
      composerImpl.endGroup(false)
    } else {
      composerImpl.startReplaceGroup(-434441024)
      LoadingIndicators.indicator(propModifier, color, null, composerImpl, 0)
      composerImpl.endGroup(false)
    }
  }
  // On invalidation the restart block re-runs this composable with the same scope, props and
  // changed.
  composerImpl.endRestartGroup()?.block = ComposableRestart(this, props, changed, 18)
}

/**
 * Contained variant of LoadingIndicator; it resolves both an indicator color and a container
 * color, each falling back to its own session color when props leave it unset.
 */
fun ContentScope.ContainedLoadingIndicator(
  props: ContainedLoadingIndicatorProps,
  composer: ComposerImpl,
  changed: Int,
) {
  val composerImpl = composer as ComposerImpl
  composerImpl.startRestartGroup(1656221893)
  val dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) composerImpl.changed(this) else composerImpl.changedInstance(this)) 4 else 2) or changed
  } else {
    changed
  }
  val dirtyWithProps = if ((changed and 0x30) == 0) {
    dirty or (if (composerImpl.changedInstance(props)) 32 else 16)
  } else {
    dirty
  }
  if ((dirtyWithProps and 0x13) == 18 && composerImpl.isSkipping()) {
    composerImpl.skipToGroupEnd()
  } else {
    val propModifier = ModifierBuilder.build(props.modifiers, context, composeScope, eventDispatcher, composerImpl, 64)
    val colorOverride = com.bumptech.glide.e_2.x(props.color)
    composerImpl.startReplaceGroup(-1803619342)
    val color = if (colorOverride == null) {
      SessionHolder.colorFor(SessionCallbackHolder.containedIndicatorColor, composerImpl)
    } else {
      colorOverride.value
    }
    composerImpl.endGroup(false)
    val containerColorOverride = com.bumptech.glide.e_2.x(props.containerColor)
    composerImpl.startReplaceGroup(-1803616101)
    val containerColor = if (containerColorOverride == null) {
      SessionHolder.colorFor(SessionCallbackHolder.containerColor, composerImpl)
    } else {
      containerColorOverride.value
    }
    composerImpl.endGroup(false)
    val progress = props.progress
    if (progress != null) {
      composerImpl.startReplaceGroup(-77367421)
      composerImpl.startReplaceGroup(5004770)
      val progressChanged = composerImpl.changedInstance(progress)
      var progressProvider = composerImpl.rememberedValue()
      if (progressChanged || progressProvider === ComposerCompanion.Empty) {
        // This provider is built with 0 where LoadingIndicator passes 1; the rest of the progress
        // path matches.
        progressProvider = ProgressLambda(progress, 0)
        composerImpl.updateRememberedValue(progressProvider)
      }
      val progressFunction = progressProvider as Function0<*>
      composerImpl.endGroup(false)
      LoadingIndicators.containedProgressIndicator(progressFunction, propModifier, containerColor, color, null, null, composerImpl, 0)
      composerImpl.endGroup(false)
    } else {
      composerImpl.startReplaceGroup(-77147445)
      LoadingIndicators.containedIndicator(propModifier, containerColor, color, null, null, composerImpl, 0)
      composerImpl.endGroup(false)
    }
  }
  composerImpl.endRestartGroup()?.block = ComposableRestart(this, props, changed, 17)
}

/**
 * Scans boxes by peeking only: the first box is checked, then later boxes are skipped until one
 * with the target type is found. It returns false when input runs out or a box header is invalid.
 */
internal fun AppHelpers.Companion.findMoovAtom(
  input: PeekableInput,
  ableToSearchFurther: Boolean,
): Boolean {
  val headerBuffer = ParsableBuffer(16)
  var atRoot = true
  while (true) {
    // Each round reads an 8-byte header: an unsigned 32-bit size followed by a 32-bit type.
    headerBuffer.reset(8)
    val success = input.peekFully(headerBuffer.data, 0, 8, true)
    if (!success) return false
    var boxSize = headerBuffer.readUnsignedInt()
    val boxType = headerBuffer.readInt()
    val headerSize: Int
    // A size of 1 means a 64-bit size follows in the next 8 bytes, making the header 16 bytes.
    if (boxSize == 1L) {
      val isAdded = input.peekFully(headerBuffer.data, 8, 8, true)
      if (!isAdded) return false
      boxSize = headerBuffer.readUnsignedLong()
      headerSize = 16
    } else {
      headerSize = 8
    }
    // A size smaller than its header cannot hold the header itself, so such input is rejected.
    if (boxSize < headerSize) return false
    var neededSpaceForAtomInFile = (boxSize - headerSize).toInt()
    if (atRoot) {
      // we're at the root: the first box must be "ftyp" with brand "heic"
      if (boxType != 1718909296 || neededSpaceForAtomInFile < 8) return false
      headerBuffer.reset(4)
      input.peekFully(headerBuffer.data, 0, 4, false)
      if (headerBuffer.readInt() != 1751476579) return false
      if (ableToSearchFurther) {
        // The 4 bytes just peeked belong to this box, so only the rest is skipped: a box of size
        // 24 leaves 16 − 4 = 12.
        neededSpaceForAtomInFile -= 4
        input.skipPeek(neededSpaceForAtomInFile, false)
        atRoot = false
        continue
      }
    } else if (boxType != 1836086884) {
      // Boxes of other types are skipped whole, leaving the peek position at the next header; an
      // empty payload needs no skip.
      if (neededSpaceForAtomInFile != 0) input.skipPeek(neededSpaceForAtomInFile, false)
      continue
    }
    // Reached when the first box passes and no further search is allowed, or when the target box
    // type is found.
    return true
  }
}

/**
 * Matches the name exactly and case-sensitively; "sha-256" or any unknown name throws
 * IllegalArgumentException.
 */
fun AppHelpers.Companion.getDigestByName(s: String): Digest =
  when (s) {
    "SHA-256" -> DigestIds.SHA256
    "SHA-512" -> DigestIds.SHA512
    "SHAKE128" -> DigestIds.SHAKE128
    "SHAKE256" -> DigestIds.SHAKE256
    else -> throw IllegalArgumentException("unrecognized digest: $s")
  }

/**
 * Wraps each annotation in order; the list is sized up front to the array length.
 */
fun AppHelpers.Companion.wrapAnnotations(annotations: Array<Annotation>): ArrayList<ReflectAnnotation> {
  val list = ArrayList<ReflectAnnotation>(annotations.size)
  for (annotation in annotations) {
    list.add(ReflectAnnotation(annotation))
  }
  return list
}

/**
 * Returns the first annotation whose annotation class maps to fqName, wrapped, or null when none
 * matches.
 */
fun AppHelpers.Companion.findAnnotation(
  annotations: Array<Annotation>,
  fqName: QualifiedName,
): ReflectAnnotation? {
  return annotations.find {
    ReflectClassIds.classIdOf(JvmClassMapping.javaClassOf(JvmClassMapping.annotationClassOf(it))).asFqName() == fqName
  }?.let { ReflectAnnotation(it) }
}

/**
 * Resolves a Mapper from the destination's provider. If resolveUri returns a Uri it is returned
 * with nothing moved; otherwise the source is transferred and then deleted.
 */
suspend fun AppHelpers.moveFile(destination: Destination): Uri {
  val mapper = destination.file.provider().resolveFor(source, destination)
  resolveUri(mapper)?.let { return it }
  val result = mapper.transfer(source) as Uri
  // A failed delete throws StorageException with code 15 even though the transfer already
  // finished, so the content may now exist in both places.
  if (!source.delete()) throw StorageException("Failed to delete source after move", 15)
  return result
}


/**
 * Builds the member signature "internalName.jvmDescriptor" for a member of [classDescriptor].
 */
fun AppHelpers.Companion.buildMemberSignature(
  classDescriptor: ClassDecl,
  jvmDescriptor: String,
): String {
  // A class with a mapped Java class id uses that id's internal name; any other class has its
  // internal name computed from the type mapping. An owner "a/b/C" with "foo()V" gives
  // "a/b/C.foo()V".
  val classId = ClassMapping.javaClassIdFor(DescriptorNames.fqName(classDescriptor).unsafeName)
  val computedOwner = if (classId != null) {
    InternalNames.internalNameByClassId(classId)
  } else {
    NameComputation.computeInternalName(classDescriptor, TypeMappingConfig.typeMapping)
  }
  return "$computedOwner.$jvmDescriptor"
}
