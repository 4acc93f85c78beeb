package animbackend

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import drawables.AnimationUtil
import java.util.WeakHashMap

// The shrunk names the merged decoders and backend providers (app.media.Adapter, app.dispatch6.Dispatcher,
// DelegatingWrapper kind 11, MultiTypeHandler.c) read on Fresco's served AnimatedFactoryV2Impl, whose
// fields are private: a its platform bitmap factory, k whether it loads frames through a buffer, d
// whether frames are downscaled to the drawable; e and g the image factory and drawable util those
// bodies make on first use (of the project's types), kept per factory.

private fun AnimatedFactoryV2Impl.field(name: String): Any? =
    AnimatedFactoryV2Impl::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

private val made = WeakHashMap<AnimatedFactoryV2Impl, Array<Any?>>()

private fun AnimatedFactoryV2Impl.made(): Array<Any?> = synchronized(made) { made.getOrPut(this) { arrayOfNulls(2) } }

val AnimatedFactoryV2Impl.a: Any? get() = field("mPlatformBitmapFactory")

val AnimatedFactoryV2Impl.k: Any? get() = field("mUseBufferLoaderStrategy")

val AnimatedFactoryV2Impl.d: Boolean get() = field("mDownscaleFrameToDrawableDimensions") as Boolean

var AnimatedFactoryV2Impl.e: Any?
    get() = made()[0]
    set(value) { made()[0] = value }

var AnimatedFactoryV2Impl.g: AnimationUtil?
    get() = made()[1] as AnimationUtil?
    set(value) { made()[1] = value }
