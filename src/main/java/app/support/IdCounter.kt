/*
 * IdCounter is one class that serves several unrelated roles, chosen by its constructor and
 * recorded in kind. One role drives a window insets animation: startInsetsAnimation opens a
 * request, and insetTo, currentInsetBottom and animateToVisibility work on the controller expected
 * in first, until reset clears it. Another role styles a splash exit: readThemeAttributes fills
 * second, third, fourth and flag from the activity theme, and beginExitAnimation reads them back.
 * Other roles cache media source factories per content type, and describe an RPC method whose
 * marshallers wrap and parse protobuf messages. The companion holds stateless helpers.
 */
package app.support

import app.bridge2.ObjectAdapter
import app.common.MemoryMetricsManager
import app.dispatch9.ItemRenderer
import app.firebase.tasks.CallbackDispatcher
import app.internal.ItemsScale
import app.internal.ItemsView
import app.splash.SplashFadeAction
import bridge.modules.ErrorHandler
import bridge.modules.ModuleInfo
import config.Settings
import contextual.ContextualProvider
import datasource.DataSourceProvider
import extractors.ExtractorsProvider
import functions.IndexedSupplier
import androidx.core.graphics.Insets
import lambdas.IndexedConsumer
import listeners.AnimationEndListener
import loaders.ClassFactorySupplier
import loaders.DefaultFactorySupplier
import media.ReflectiveFactorySupplier
import androidx.media3.exoplayer.source.MediaSource.Factory as SourceFactory
import androidx.core.view.WindowInsetsAnimationControlListenerCompat
import motion.Interpolators
import network.SessionCallbackHolder
import protoio.ProtoInputStream
import protoio.ProtoMarshaller
import protoio.Registry
import ranges.RangeUtils
import reflection.ClassRef
import requests.InsetsRequestCallback
import rpc.CallStatus
import rpc.CallStatusException
import rpc.CallType
import rpc.MessageMarshaller
import rpc.SizedStream
import serialization.Serializer
import spring.PropertyAccessor
import spring.SpringMotion
import spring.SpringSettings
import state.Bounded
import supply.FactorySupplier
import text.StringFormatter
import com.aitomochatapp.MainActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.google.protobuf.CodedInputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReferenceArray
import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CancellationSignal
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsAnimationControllerCompat
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource

/**
 * Each constructor sets kind and packs its arguments into the untyped slots first to fifth and
 * flag. Each method casts those slots to the types its own role expects, so calling a method on an
 * instance built by a different constructor can fail with a ClassCastException or a null check.
 */
open class IdCounter {

    // Selects the role this instance plays; toString() reports method details only for kind 7.
    @JvmField
    val kind: Int
    /**
     * Slot meanings depend on kind. For example, kind 7 keeps the full method name here, kind 5
     * the activity, and the insets methods the animation controller.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null
    @JvmField
    var fifth: Any? = null
    /**
     * Kind 4 keeps cpuUsage here and kind 7 keeps the value that toString reports as
     * sampledToLocalTracing. The insets role records whether the bottom inset was visible at
     * request time, and the splash role records whether the icon gets a mask background.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * Wrapping the control listener in lazy means it is built only when startInsetsAnimation first
     * reads fourth.value, and it is reused on every later request.
     */
    constructor() {
        this.kind = 3
        this.fourth = lazy(IndexedSupplier(this, 23))
    }

    /**
     * Note the crossed slots: unknownVars goes to fourth and variableTracker to third, not in
     * argument order.
     */
    constructor(
        const: Boolean,
        bracketStack: String?,
        constants: String?,
        unknownVars: List<*>?,
        variableTracker: String?,
        statements: List<*>?
    ) {
        this.kind = 0
        this.flag = const
        this.first = bracketStack
        this.second = constants
        this.fourth = unknownVars
        this.third = variableTracker
        this.fifth = statements
    }

    constructor(factor: Int, rotate: Float, listener: ItemRenderer?) {
        this.kind = 2
        this.first = listener
        this.second = ItemsView(factor)
        this.third = ItemsScale(rotate)
        this.fifth = Bounded(factor, 30, 100)
    }

    /**
     * first and fourth receive objects built around this, so they can reach back into this
     * instance. flag starts false.
     */
    constructor(context: ReactApplicationContext?, moduleInfo: ModuleInfo?) {
        this.kind = 1
        this.first = ErrorHandler(this)
        this.fourth = SessionCallbackHolder(this, 8)
        this.flag = false
        this.second = context
        this.third = moduleInfo
    }

    constructor(activity: MainActivity) {
        this.kind = 5
        this.first = activity
    }

    /**
     * The five maps land in first to fifth in argument order. getContextual reads only first,
     * keyed by class.
     */
    constructor(
        class2ContextualFactory: Map<*, *>,
        polyBase2Serializers: Map<*, *>,
        polyBase2DefaultSerializerProvider: Map<*, *>,
        polyBase2NamedSerializers: Map<*, *>,
        polyBase2DefaultDeserializerProvider: Map<*, *>,
        cpuUsage: Boolean
    ) {
        this.kind = 4
        this.first = class2ContextualFactory
        this.second = polyBase2Serializers
        this.third = polyBase2DefaultSerializerProvider
        this.fourth = polyBase2NamedSerializers
        this.fifth = polyBase2DefaultDeserializerProvider
        this.flag = cpuUsage
    }

    /**
     * second starts as an empty map that getMediaSourceFactory uses as its cache, keyed by content
     * type.
     */
    constructor(wrappedListener: ExtractorsProvider?, mainThreadExecutor: CallbackDispatcher?) {
        this.kind = 6
        this.first = wrappedListener
        this.fifth = mainThreadExecutor
        this.second = HashMap<Any?, Any?>()
        this.third = HashMap<Any?, Any?>()
        this.flag = true
    }

    /**
     * Each required argument passes checkNotNull before it is stored, so a null raises
     * NullPointerException labelled with the argument's role. second receives the service part of
     * the name: for "pkg.Svc/Call", lastIndexOf('/') is 7 and second becomes "pkg.Svc". A name
     * without a slash gives null.
     */
    constructor(
        operationClass: CallType?,
        protoVersion: String?,
        grpcService: ProtoMarshaller?,
        statements: ProtoMarshaller?,
        measurements: Boolean
    ) {
        this.kind = 7
        AtomicReferenceArray<Any?>(2)
        com.google.common.base.Preconditions.checkNotNull(operationClass, "type")
        this.third = operationClass
        com.google.common.base.Preconditions.checkNotNull(protoVersion, "fullMethodName")
        this.first = protoVersion
        // checkNotNull above has already thrown on null, so this !! cannot fail.
        val i10: Int = protoVersion!!.lastIndexOf('/')
        this.second = if (i10 == -1) null else protoVersion.substring(0, i10)
        com.google.common.base.Preconditions.checkNotNull(grpcService, "requestMarshaller")
        this.fourth = grpcService
        com.google.common.base.Preconditions.checkNotNull(statements, "responseMarshaller")
        this.fifth = statements
        this.flag = measurements
    }

    /**
     * Springs the bottom inset from its current value toward the shown height when animate is
     * true, or the hidden height otherwise. The getter reads through the controller and the setter
     * writes through this instance. The running animation is kept in fifth so that reset can
     * cancel it.
     */
    fun animateToVisibility(animate: Boolean, insetsAnimation: Float?) {
        val orientation: WindowInsetsAnimationControllerCompat = first as WindowInsetsAnimationControllerCompat? ?: throw IllegalStateException(
            "Controller should not be null"
        )
        val holder = orientation
        val setter = IndexedConsumer(this, 14)
        val getter = IndexedSupplier(orientation, 22)
        val f: Float
        if (animate) {
            f = holder.shownStateInsets
                .bottom.toFloat()
        } else {
            f = holder.hiddenStateInsets
                .bottom.toFloat()
        }
        val property = PropertyAccessor(getter, setter)
        val springAnimation: SpringMotion
        // f comes from an Int, so it is never NaN and the branch with a fixed final position at f
        // is the one taken.
        if (f.isNaN()) {
            springAnimation = SpringMotion(property)
        } else {
            springAnimation = SpringMotion(property, 0)
            springAnimation.spring = null
            springAnimation.pendingPosition = Float.MAX_VALUE
            springAnimation.endRequested = false
            springAnimation.spring = SpringSettings(f)
        }
        // Guarantees that spring settings exist before damping and stiffness are tuned, whichever
        // branch built the animation.
        if (springAnimation.spring == null) {
            springAnimation.spring = SpringSettings()
        }
        val spring: SpringSettings = springAnimation.spring
        // A damping ratio of 1 is critical damping, so the inset settles on the target without
        // overshooting. The high stiffness keeps the motion short.
        spring.setDampingRatio(1.0f)
        spring.setStiffness(1500.0f)
        // A caller-supplied velocity, such as one from a fling, continues the motion smoothly.
        // null leaves the animation's default start velocity.
        if (insetsAnimation != null) {
            springAnimation.velocity = insetsAnimation
        }
        val endListener = AnimationEndListener(this, 1)
        val endListeners = springAnimation.endListeners
        // The contains check stops the end listener from being registered twice. Whether it
        // matches depends on how AnimationEndListener defines equality.
        if (!endListeners.contains(endListener)) {
            endListeners.add(endListener)
        }
        springAnimation.start()
        fifth = springAnimation
    }

    fun getContextual(kClass: ClassRef, typeArgumentsSerializers: List<*>): Serializer? {
        val provider = (first as Map<*, *>)[kClass] as ContextualProvider?
        return null
    }

    /**
     * Requires a controller in first. Without one it throws instead of returning a fallback value.
     */
    fun currentInsetBottom(): Int {
        return ((first as WindowInsetsAnimationControllerCompat?)
            ?: throw IllegalStateException("Current WindowInsetsAnimationController is null." + "This should only be called if isAnimationInProgress() returns true")
                ).currentInsets.bottom
    }

    /**
     * Moves the bottom inset to heightDelta, bounded by the hidden and shown heights, and returns
     * how far the inset moved. The direction comes from flag: an inset visible at request time
     * runs from shown toward hidden, otherwise from hidden toward shown.
     */
    fun insetTo(heightDelta: Int): Int {
        val controller: WindowInsetsAnimationControllerCompat = first as WindowInsetsAnimationControllerCompat?
            ?: throw IllegalStateException("Current WindowInsetsAnimationController is null." + "This should only be called if isAnimationInProgress() returns true")

        val holder = controller
        val hiddenStateHeight: Int =
            holder.hiddenStateInsets.bottom
        val shownStateHeight: Int =
            holder.shownStateInsets.bottom

        var curEdge = 0
        var targetEdge = 0
        if (flag) {
            curEdge = shownStateHeight
            targetEdge = hiddenStateHeight
        } else {
            curEdge = hiddenStateHeight
            targetEdge = shownStateHeight
        }
        val newEdge = RangeUtils.clamp(heightDelta, hiddenStateHeight, shownStateHeight)
        // Measured against the inset before the change. If the current bottom is 100 and newEdge
        // is 300, the method returns -200.
        val appliedInset = controller.currentInsets.bottom - newEdge

        val newInsets = Insets.of(0, 0, 0, newEdge)
        // The last argument is the progress fraction from curEdge toward targetEdge. With curEdge
        // 0, targetEdge 300 and newEdge 150, it passes 0.5. Alpha stays fully opaque.
        controller.setInsetsAndAlpha(
            newInsets,
            1f,
            (newEdge - curEdge).toFloat() / (targetEdge - curEdge)
        )
        return appliedInset
    }

    /**
     * Must run before beginExitAnimation, which reads the slots filled here. The single TypedValue
     * is overwritten by each resolveAttribute call, so each result is copied out right away. An
     * attribute that does not resolve leaves its slot unchanged.
     */
    fun readThemeAttributes() {
        val typedValue = TypedValue()
        val c = first as MainActivity
        val theme: Resources.Theme = c.getTheme()
        if (theme.resolveAttribute(2130970172, typedValue, true)) {
            this.second = typedValue.resourceId
            this.third = typedValue.data
        }
        if (theme.resolveAttribute(2130970170, typedValue, true)) {
            this.fourth = app.support.loadDrawable(typedValue.resourceId, c)
        }
        if (theme.resolveAttribute(2130969846, typedValue, true)) {
            // The compared id is the same one beginExitAnimation later reads as the mask size
            // dimension when flag is set.
            val z = typedValue.resourceId == 2131166252
            this.flag = z
        }
        applyThemeOverride(theme, typedValue)
    }

    /**
     * Builds each factory at most once per content type and keeps it in the map in second. A call
     * that throws caches nothing, so the same type is tried again on the next call. Types 0 to 2
     * are the DASH, SmoothStreaming and HLS factories, type 4 is a default built with this
     * instance, and any other value throws IllegalArgumentException.
     */
    fun getMediaSourceFactory(contentType: Int): FactorySupplier {
        @Suppress("UNCHECKED_CAST")
        val sdkInt = second as HashMap<Int, FactorySupplier>
        val obj = sdkInt[contentType]
        if (obj != null) {
            return obj
        }
        val dataSourceProvider = fourth as DataSourceProvider
        val dashMediaSource: FactorySupplier = when (contentType) {
            0 -> ReflectiveFactorySupplier(
                DashMediaSource.Factory::class.java.asSubclass(SourceFactory::class.java),
                dataSourceProvider,
                0
            )

            1 -> ReflectiveFactorySupplier(
                SsMediaSource.Factory::class.java.asSubclass(SourceFactory::class.java),
                dataSourceProvider,
                1
            )

            2 -> ReflectiveFactorySupplier(
                HlsMediaSource.Factory::class.java.asSubclass(SourceFactory::class.java),
                dataSourceProvider,
                2
            )

            // RTSP support is loaded by class name. If that class is not on the classpath,
            // Class.forName throws ClassNotFoundException, which propagates to the caller.
            3 -> ClassFactorySupplier(
                Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource\$Factory")
                    .asSubclass(SourceFactory::class.java),
                1
            )

            4 -> DefaultFactorySupplier(1, this, dataSourceProvider)

            else -> throw IllegalArgumentException(
                StringFormatter.format(contentType, "Unrecognized contentType: ")
            )
        }
        sdkInt[contentType] = dashMediaSource
        return dashMediaSource
    }

    /**
     * Pairs the request message with the request marshaller's parser. A parseMessage on the same
     * parser can then hand the message back directly instead of parsing bytes.
     */
    fun wrapMessage(o: Any?): ProtoInputStream {
        val marshaller = fourth as ProtoMarshaller
        return ProtoInputStream(o as MessageLite?, marshaller.parser)
    }

    /**
     * Uses the response marshaller in fifth. A ProtoInputStream made for the same parser returns
     * its held message. Otherwise the bytes are parsed, and any malformed input surfaces as a
     * CallStatusException with an internal-error status.
     */
    fun parseMessage(stream: InputStream?): MessageLite {
        val marshaller = fifth as ProtoMarshaller

        if (stream is ProtoInputStream && stream.parser === marshaller.parser) {
            try {
                return stream.message ?: throw IllegalStateException("message not available")
            } catch (e: IllegalStateException) {
                // falls back to parsing the stream
            }
        }
        var arr: CodedInputStream? = null
        try {
            // Only streams that report an exact size take the buffered path. Sizes from 1 to
            // 4194304 bytes (4 MiB) are read fully into a reused array, a size of 0 returns the
            // default instance, and larger or negative sizes fall through to stream parsing.
            if (stream is SizedStream) {
                val avail = stream.available()
                if (avail > 0 && avail <= 4194304) {
                    // Reuse a per-thread buffer for streams that report their size
                    val local = ProtoMarshaller.BUFFER_CACHE
                    val reference = local.get() as Reference<*>?
                    var tmp = reference?.get() as ByteArray?
                    if (tmp == null || tmp.size < avail) {
                        // The cached array is replaced only when it is missing or too small. A
                        // 10-byte message with an 8-byte cached array allocates 10 bytes. The
                        // WeakReference lets the garbage collector reclaim the array.
                        tmp = ByteArray(avail)
                        local.set(WeakReference(tmp))
                    }
                    var remaining = avail
                    while (remaining > 0) {
                        val read = stream.read(tmp, avail - remaining, remaining)
                        if (read == -1) {
                            break
                        }
                        remaining -= read
                    }
                    // An early end of stream leaves remaining above zero. The bytes read then
                    // disagree with the advertised size, and the method throws.
                    if (remaining != 0) {
                        val s = "size inaccurate: " + avail + " != " + (avail - remaining)
                        throw RuntimeException(s)
                    }
                    arr = CodedInputStream.newInstance(tmp, 0, avail)
                } else {
                    if (avail != 0) {
                        arr = null
                    } else {
                        return marshaller.defaultInstance
                    }
                }
            }
        } catch (e: IOException) {
            // IOException from available or read is rethrown unchecked, so callers see it as a
            // RuntimeException.
            throw RuntimeException(e)
        }
        if (arr == null) {
            arr = CodedInputStream.newInstance(stream)
        }
        // Raising the size limit keeps large messages from being rejected by CodedInputStream's
        // default limit. A negative recursionLimit keeps the library default.
        arr.setSizeLimit(Int.MAX_VALUE)
        val limit = marshaller.recursionLimit
        if (limit >= 0) {
            arr.setRecursionLimit(limit)
        }
        try {
            val message = marshaller.parser.parseFrom(arr, Registry.extensions) as MessageLite
            try {
                // Confirms that parsing stopped at the true end of input and not at a stray
                // end-group tag. On failure, the partly parsed message is attached to the
                // exception before the outer catch converts it.
                arr.checkLastTagWas(0)
                return message
            } catch (e: InvalidProtocolBufferException) {
                e.setUnfinishedMessage(message)
                throw e
            }
        } catch (e: InvalidProtocolBufferException) {
            val status = CallStatus.internalError.withDescription("Invalid protobuf byte sequence").withCause(e)
            throw CallStatusException(status)
        }
    }

    /**
     * Cancels the spring before dropping the reference, so a running animation stops driving the
     * insets. After this, startInsetsAnimation accepts a new request.
     */
    fun reset() {
        this.first = null
        this.second = null
        this.flag = false
        val springAnimation = this.fifth as SpringMotion?
        springAnimation?.cancel()
        this.fifth = null
        this.third = null
        // Global flag that tracks a running insets animation
        com.bumptech.glide.e_2.b = false
    }

    /**
     * Rebuilds the splash look on a fresh view from the slots readThemeAttributes filled. A
     * non-zero background resource wins over a colour, and the window's own background is the
     * fallback. The root view then gets a layout-change listener that holds this instance and the
     * splash page.
     */
    fun beginExitAnimation(exitAnimationListener: SplashFadeAction) {
        fifth = exitAnimationListener

        val activity = first as MainActivity
        val splashPage = ObjectAdapter(activity)

        // Apply the same background as the original splash
        val backgroundResId = second as Int?
        val backgroundColor = third as Int?
        val adapter = (splashPage.delegate as MemoryMetricsManager).rootView()
        if (backgroundResId != null && backgroundResId != 0) {
            adapter.setBackgroundResource(backgroundResId)
        } else if (backgroundColor != null) {
            adapter.setBackgroundColor(backgroundColor)
        } else {
            adapter.background = activity.window.decorView.background
        }

        val splashIcon = fourth as Drawable?
        if (splashIcon != null) {
            val imageView = adapter.findViewById<ImageView>(2131362389)!!
            val scalingFactor: Float
            if (flag) {
                val maskDrawable = app.support.loadDrawable(2131231082, imageView.context)
                val maskSize = imageView.getResources().getDimension(2131166252)
                // The icon is drawn at two thirds of the dimension. A 240-pixel dimension gives a
                // 160-pixel icon, and the mask background gets the same scale.
                scalingFactor = maskSize * 0.6666667f
                if (maskDrawable != null) {
                    imageView.background = app.support.Scaled(maskDrawable, scalingFactor)
                }
            } else {
                scalingFactor = imageView.getResources().getDimension(2131166251) * 0.6666667f
            }

            imageView.setImageDrawable(app.support.Scaled(splashIcon, scalingFactor))
        }
        adapter.addOnLayoutChangeListener(SplashLayoutListener(this, splashPage))
    }

    /**
     * Switches the activity to the theme named by the attribute. A zero resource id means nothing
     * is set, so the current theme stays.
     */
    fun applyThemeOverride(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(2130969695, typedValue, true)) {
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                (first as MainActivity).setTheme(resourceId)
            }
        }
    }

    /**
     * Throws if a controller is already held. Otherwise it records whether insets type 8 is
     * visible, stores a fresh CancellationSignal in second and the callback in third, and asks the
     * window to hand over control of that inset type with the lazily built listener.
     */
    fun startInsetsAnimation(view: View, e: InsetsRequestCallback?) {
        if ((first as WindowInsetsAnimationControllerCompat?) != null) {
            throw IllegalStateException("Animation in progress. Can not start a new request to controlWindowInsetsAnimation()")
        }

        val o = ViewCompat.getRootWindowInsets(view)
        flag = (o != null && o.isVisible(8))
        this.second = CancellationSignal()
        this.third = e
        com.bumptech.glide.e_2.b = true

        val container: WindowInsetsControllerCompat?
        if (Build.VERSION.SDK_INT >= 30) {
            container = ViewCompat.getWindowInsetsController(view)
        } else {
            var context = view.getContext()
            var window: Window? = null
            while (context is ContextWrapper) {
                if (context is Activity) {
                    window = context.window
                    break
                }
                context = context.baseContext
            }
            container = if (window == null) null else WindowInsetsControllerCompat(window, view)
        }
        if (container != null) {
            container.controlWindowInsetsAnimation(
                8,
                -1,
                Interpolators.LINEAR,
                this.second as CancellationSignal?,
                (fourth as Lazy<*>).value as WindowInsetsAnimationControlListenerCompat
            )
        }
    }

    /**
     * Only kind 7 gets a detailed form. idempotent and safe are always reported false and
     * schemaDescriptor always null, while the other fields come from the slots set by the kind 7
     * constructor.
     */
    override fun toString(): String {
        return when (this.kind) {
            7 -> {
                val toStringHelper = com.bumptech.glide.e_2.l0(this)
                toStringHelper.addField(first as String?, "fullMethodName")
                toStringHelper.addField(third as CallType?, "type")
                toStringHelper.addFlag("idempotent", false)
                toStringHelper.addFlag("safe", false)
                toStringHelper.addFlag("sampledToLocalTracing", flag)
                toStringHelper.addField(fourth as MessageMarshaller?, "requestMarshaller")
                toStringHelper.addField(fifth as MessageMarshaller?, "responseMarshaller")
                toStringHelper.addField(null, "schemaDescriptor")
                toStringHelper.compact = true
                toStringHelper.toString()
            }
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun joinMethodName(fullServiceName: String?, methodName: String?): String {
            com.google.common.base.Preconditions.checkNotNull(fullServiceName, "fullServiceName")
            com.google.common.base.Preconditions.checkNotNull(methodName, "methodName")
            return "$fullServiceName/$methodName"
        }

        @JvmStatic
        fun contextualSerializerOf(p: IdCounter, kClass: ClassRef): Serializer? {
            return p.getContextual(kClass, emptyList<Any?>())
        }

        @JvmStatic
        fun isAmazonFireDevice(): Boolean {
            return Build.MANUFACTURER.equals(
                "Amazon"
            ) && (Build.MODEL.startsWith("AF") || Build.MODEL.startsWith(
                "KF"
            ))
        }

        @JvmStatic
        fun newDefaultSettings(): Settings {
            return Settings(7).apply {
                this.primary = null
                this.secondary = null
            }
        }
    }
}
