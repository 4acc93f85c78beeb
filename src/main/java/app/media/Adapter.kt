/*
 * Groups many small, unrelated callbacks in one class. Each constructor stores one collaborator in
 * target, plus a kind code. Each method casts target to the type it needs, so a method called on a
 * target of another type fails at that cast. The image-picker crop flow runs in three steps:
 * createCropIntent builds the crop activity intent, parseCropResult turns the activity result into
 * a picker outcome, and applyCropResult passes that outcome to the picker controller. The other
 * members cover animated GIF decoding, merging sync key sets, web view settings, auth token
 * continuation, property registration and static helpers in the companion.
 */
package app.media

import accessibility.ViewCommand
import actions.DeferredAction
import activityresult.ResultCallback
import activityresult.ResultContract
import animatedimages.AnimatedFrameFactory
import animbackend.BackendProvider
import appcontext.AppContextProvider as AppContextSource
import authproviders.ProviderBuilder
import blocking.Blocking
import bridge.BundlePromise
import clientconfig.ClientOptions
import views.ComposeArgs as ComposeFunctionScope
import com.canhub.cropper.CropImageView.CropShape as CropOverlayShape
import com.canhub.cropper.CropImageOptions as CropSettings
import com.canhub.cropper.CropImage.ActivityResult as CropperActivityResult
import com.canhub.cropper.CropImage.ActivityResult as CropperResult
import cropwork.CropFinishTask
import decodeoptions.DecodingOptions as DecodeSettings
import decoding.FrameDecoder
import props.PropertyHandle as NamedProperty
import descriptors.TypeDescriptors
import errors.CodedException
import factories.ValueFactory
import app.schema.TypeFactory as FastTypes
import files.OutputFiles
import formatting.DateStyle
import formatting.FormatStyle
import image.DecodedImage as DecodedFrame
import frames.EncodedFrame
import image.ImageQuality as FrameQuality
import providers.InstanceProvider
import intentcompat.IntentCompatHelper
import keys.RecordKey
import keysets.KeySet
import listeners.ListenerEvent
import listeners.ListenerHost
import listeners.ResultListener
import macros.MacroContext
import memory.PooledBuffer
import metadata.Metadata
import metadata.MetadataJson
import metadata.MetadataRecord
import overlays.OverlayController
import overlays.OverlayStep
import pager.PageView
import pickercontrol.PickerController
import pickerresults.CropRequest
import pickerresults.PickerCancelled
import pickerresults.PickerOutcome
import pickerresults.PickerRequest
import pickerresults.PickerSuccess
import registry.Registry as PropsBuilder
import references.SharedRef
import session.SessionInfo
import session.SessionToken
import settings.SettingsHolder
import settings.SettingsSupplier
import store.StoreSettings
import storeaccess.SettingsAccessor
import sync.SyncComponents
import tokens.TokenResult
import typecache.CachedType as PropertyType
import typecache.TypeCache as TypeConverterCache
import reflection.TypeConversions as KTypeConversions
import app.schema.TypeFactory
import anytypes.ResolvedType

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Choreographer
import android.view.View

import androidx.collection.MutableLongList
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.collection.mutableLongListOf

import com.facebook.animated.gif.GifImage
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import animbackend.a
import animbackend.e
import animbackend.k
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzagq
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

import expo.modules.imagepicker.ExpoCropImageActivity
import expo.modules.imagepicker.MediaType
import expo.modules.kotlin.views.ComposeFunctionHolder

import java.io.File
import java.io.Serializable
import java.util.Arrays

import javax.inject.Provider

import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

/**
 * kind is read only by get(), where 7 selects the package-name branch and every other value
 * selects the settings branch; the secondary constructors each fix kind to their own constant.
 */
public open class Adapter(public val kind: Int) : IndexedAnimations, ResultContract, ResultCallback, InstanceProvider, ValueFactory, FrameDecoder, OverlayStep, Continuation<TokenResult, Task<SessionToken>>, ViewCommand, SettingsSupplier, ResultListener {
	/**
	 * Holds the single collaborator this instance was built for; every override casts it to a
	 * specific type, so it must match the methods the caller will use.
	 */
	public var target: Any? = null

	public constructor(target: Any?, kind: Int) : this(kind) {
		this.target = target
	}
	public constructor(macroContext: MacroContext) : this(17) {
		this.target = macroContext
	}
	public constructor(directory: File) : this(6) {
		this.target = directory
	}
	public constructor() : this(3) {
		this.target = Choreographer.getInstance()
	}
	public constructor(appContextProvider: AppContextSource) : this(4) {
		this.target = appContextProvider
	}
	public constructor(settings: StoreSettings) : this(29) {
	    this.target = SettingsAccessor(settings)
	}
	/**
	 * A null array gives an empty list; otherwise the list starts with the given values in order.
	 */
	public constructor(values: LongArray?) : this(8) {
	    this.target = if (values != null) mutableLongListOf(*values) else MutableLongList()
	}
	/**
	 * The third argument is the spring's visibility threshold, fixed at 0.01f, so only damping and
	 * stiffness vary per instance.
	 */
	public constructor(dampingRatio: Float, stiffness: Float) : this(0) {
	    this.target = FloatSpringSpec(dampingRatio, stiffness, 0.01f)
	}

	public override fun parseCropResult(input: Serializable, resultCode: Int, intent: Intent?): Any {
	    val request = input as CropRequest
	
	    // API 33 and above read the result through the compat helper; older versions read the
	    // parcelable extra by key, and a null intent gives a null result on both paths.
	    val cropResult: CropperResult? = if (android.os.Build.VERSION.SDK_INT >= 33) intent?.let { IntentCompatHelper.readCropResult(intent) as CropperActivityResult? } else intent?.getParcelableExtra<CropperActivityResult>("CROP_IMAGE_EXTRA_RESULT")
	
	    // A result code of 0 (the platform's cancel code) or a missing crop result both end as
	    // PickerCancelled.
	    return if (resultCode != 0 && cropResult != null) {
	        // Throws IllegalArgumentException if the cropper reported no content Uri even though
	        // it returned a result.
	        val uri = requireNotNull(cropResult.uriContent as Uri?)
	
	        val context = requireNotNull((target as AppContextSource).appContext.b.f()) { "React Application Context is null" }
	        val contentResolver = context.contentResolver
	        Blocking.run(CropFinishTask(request, contentResolver, null, 2))
	
	        // Success carries exactly one image entry pointing at the cropped content Uri.
	        PickerSuccess(listOf(MediaType.IMAGE to uri))
	    } else {
	        PickerCancelled
	    }
	}

	public override fun onFailure(event: Any?) {
	    event as ListenerEvent?
	    target as ListenerHost
	}

	public override fun decodeAnimated(frame: EncodedFrame, length: Int, quality: FrameQuality, options: DecodeSettings): DecodedFrame {
	    val factoryV2Impl = (target as AnimatedFactoryV2Impl)
	    // Builds the frame factory lazily on first use and reuses it afterwards.
	    if (factoryV2Impl.e == null) {
	        val backendProvider = BackendProvider(factoryV2Impl, 11)
	        factoryV2Impl.e = AnimatedFrameFactory(backendProvider, factoryV2Impl.a, factoryV2Impl.k)
	    }
	    // Without a registered GIF decoder the call fails here, before any buffer is cloned.
	    if (AnimatedFrameFactory.gifDecoder == null) {
	        throw UnsupportedOperationException("To encode animated gif please add the dependency to the animated-gif module")
	    }
	    // Takes its own reference to the frame's buffer; the !! throws NullPointerException if no
	    // reference could be cloned.
	    val bufferRef = SharedRef.cloneOrNull(frame.bufferRef)!!
	    try {
	        val buffer = bufferRef.get() as PooledBuffer
	        // Uses the buffer's byte buffer when it has one, otherwise its native pointer and
	        // size.
	        val image = if (buffer.byteBuffer() != null) GifImage.a(buffer.byteBuffer(), options) else GifImage.b(buffer.nativePointer(), buffer.size(), options)
	        return AnimatedFrameFactory.buildImage(frame.imageSource, options, image)
	    } finally {
	        // Closing in finally releases the cloned reference even when decoding or building the
	        // image throws.
	        bufferRef.close()
	    }
	}
	
	public override fun applyCropResult(input: Serializable, result: Any) {
	    input as PickerRequest
	    result as PickerOutcome
	
	    val options = input.options
	    PickerController.deliver(target as PickerController, result, options)
	}
	
	/**
	 * Returns the set of keys for a target: a received limbo entry gives just its key; otherwise
	 * the result is the union of the synced keys of every view whose query belongs to the target,
	 * and the empty set if there are none.
	 */
	public fun proxyFor(targetId: Int): KeySet {
	    val querySync = (target as SyncComponents).querySync()
	    val viewsByQuery = querySync.viewsByQuery
	    val queriesByTarget = querySync.queriesByTarget
	    val limboEntry = querySync.limboByTarget[targetId]
	    var keys: KeySet
	    if (limboEntry != null && limboEntry.received) {
	        keys = RecordKey.EMPTY_SET.insert(limboEntry.key)
	    } else {
	        keys = RecordKey.EMPTY_SET
	        if (queriesByTarget.containsKey(targetId)) {
	            for (query in queriesByTarget[targetId]!!) {
	                if (viewsByQuery.containsKey(query)) {
	                    // A query with no registered view is skipped and adds no keys.
	                    var merged = viewsByQuery[query]!!.view.syncedKeys
	                    // inserts the smaller set into the larger one
	                    if (keys.map.size() >= merged.map.size()) {
	                        // Example: with 3 keys gathered so far and a view holding 10, no swap
	                        // happens and the 3 keys go into the 10-key set; with 10 gathered and
	                        // a view of 3, the sets swap first, so again only 3 inserts are made.
	                        val smaller = merged
	                        merged = keys
	                        keys = smaller
	                    }
	                    for (key in keys) {
	                        merged = merged.insert(key)
	                    }
	                    keys = merged
	                }
	            }
	        }
	    }
	    return keys
	}
	
	public override fun onError(event: Any?) {
	    event as ListenerEvent?
	    target as ListenerHost
	}
	
	public override fun resolveBundle(bundle: Bundle) {
	    (target as BundlePromise).resolve(bundle)
	}
	
	public override fun get(): Any? {
	    return when(kind) {
	        7 -> {
	            // This branch runs only for kind 7; the provided Context must not return a null
	            // package name.
	            val packageName = (target as Provider<Context>).get().packageName
	            if (packageName == null) {
	                // Failing here surfaces a null from an injection provider as an error instead
	                // of passing it on.
	                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
	            }
	            packageName
	        }
	        else -> ((target as SettingsHolder).value as ClientOptions).instance
	    }
	}
	
	public override fun onCancel(event: Any?) {
	    event as ListenerEvent?
	    target as ListenerHost
	}
	
	public fun registerProperty(property: KProperty<*>): Any {
	    val definition = target as PropsBuilder
	    val name = property.name
	    // Cache keys pair a class with a nullability flag; false here means non-null.
	    var functionType = TypeConverterCache.cache[Pair(ComposeFunctionHolder::class, false)]
	    if (functionType == null) {
	        // Tries the descriptor-based construction first; runCatching turns any exception into
	        // null, which selects the reflection path below.
	        var resolved = runCatching {
	            ResolvedType(
	                TypeDescriptors.describe(FastTypes.parameterized(ComposeFunctionHolder::class.java, false, Arrays.asList(FastTypes.simple(ComposeFunctionScope::class.java, false, null)))),
	                TypeFactory.composeFunctionHolder
	            )
	        }.getOrNull()
	        // falls back to the reflected type when the fast lookup fails
	        if (resolved == null) {
	            resolved = KTypeConversions.toResolvedType(typeOf<ComposeFunctionHolder<ComposeFunctionScope>>())
	        }
	        functionType = PropertyType(resolved, null)
	    }
	    var intType = TypeConverterCache.cache[Pair(Int::class, false)]
	    if (intType == null) {
	        val resolved = runCatching {
	            ResolvedType(TypeDescriptors.describe(FastTypes.intType), TypeFactory.integer)
	        }.getOrNull()
	        // Same pattern as above: the fast descriptor first, then reflection on typeOf<Int>().
	        val intResolved = resolved ?: KTypeConversions.toResolvedType(typeOf<Int>())
	        intType = PropertyType(intResolved, null)
	    }
	    // Registers the property under its name with two parameter types, in order: the compose
	    // function holder, then Int.
	    definition.addProperty(name, arrayOf(functionType, intType))
	    return NamedProperty(property.name)
	}
	
	public fun applyForceDark(mode: Int) {
	    (target as WebSettingsBoundaryInterface).setForceDark(mode)
	}
	
	public fun applyForceDarkBehavior() {
	    (target as WebSettingsBoundaryInterface).setForceDarkBehavior(2)
	}
	
	public fun applyPaymentRequest(enabled: Boolean) {
	    (target as WebSettingsBoundaryInterface).setPaymentRequestEnabled(enabled)
	}
	
	public override fun createCropIntent(context: androidx.appcompat.app.AppCompatActivity, input: Serializable): Intent {
	    val request = input as CropRequest
	
	    val intent = Intent(context, ExpoCropImageActivity::class.java)
	    val outputUri = OutputFiles.createOutputUri(request.outputType, context)
	    val uri = android.net.Uri.parse(request.sourceUri)
	
	    val cropOptions = CropSettings()
	    cropOptions.outputCompressFormat = request.compressFormat
	    // Scales a 0..1 quality to an integer percentage and truncates it, e.g. 0.75 gives 75.
	    cropOptions.outputCompressQuality = (request.options.quality * 100).toInt()
	    cropOptions.customOutputUri = outputUri
	
	    // A requested aspect locks the crop window to that ratio and removes its initial padding;
	    // without one the cropper keeps its default free aspect.
	    request.options.aspect?.let{aspect ->
	        val x = aspect.component1()
	        val y = aspect.component2()
	
	        cropOptions.aspectRatioX = x
	        cropOptions.aspectRatioY = y
	        cropOptions.fixAspectRatio = true
	        cropOptions.initialCropWindowPaddingRatio = 0.0f
	    }
	
	    // Maps each picker shape to the cropper's matching shape; the when covers both enum
	    // values, so no default branch is needed.
	    cropOptions.cropShape = when(request.options.shape) {
	        expo.modules.imagepicker.CropShape.RECTANGLE -> CropOverlayShape.RECTANGLE
	        expo.modules.imagepicker.CropShape.OVAL -> CropOverlayShape.OVAL
	    }
	
	    // The source Uri and the options travel together in one bundle under the extra keys that
	    // the cropper reads.
	    intent.putExtra(
	        "CROP_IMAGE_EXTRA_BUNDLE",
	        com.bumptech.glide.e_2.p(
	            "CROP_IMAGE_EXTRA_SOURCE" to uri,
	            "CROP_IMAGE_EXTRA_OPTIONS" to cropOptions
	        )
	    )
	
	    return intent
	}
	
	public override fun run() {
	    (target as OverlayController).runSection("build overlays", DeferredAction(this, 26))
	}
	
	public override fun moveToPreviousPage(view: View): Boolean {
	    val pager = view as PageView
	    val messaging = target as com.google.firebase.messaging.w_2
	    // The target index comes from the view argument; a current item of 0 gives -1.
	    val previousItem = pager.currentItem - 1
	    val targetPager = messaging.e as PageView
	    // Scrolls, with animation, only when user input is enabled; the method returns true in
	    // either case.
	    if (targetPager.userInputEnabled) {
	        targetPager.scrollToPage(previousItem, true)
	    }
	    return true
	}
	
	public override fun then(task: Task<TokenResult>): Task<SessionToken> {
	    // Passes a failure through as a failed task with the same exception; checkNotNull throws
	    // if the failed task has no exception.
	    if (!task.isSuccessful) {
	        val exception = task.exception
	        return Tasks.forException(Preconditions.checkNotNull<Exception>(exception))
	    }
	
	    val result = task.result.token
	    val sessionInfo = (target as ValueHolder).value as SessionInfo
	    // Rejects a null or empty token before building the session token.
	    Preconditions.checkNotEmpty(result)
	
	    val sessionToken = SessionToken()
	    sessionToken.token = result
	    sessionToken.info = sessionInfo
	
	    return Tasks.forResult(sessionToken)
	}
	
	/**
	 * The index is ignored; every index returns the same spring spec held in target.
	 */
	public override operator fun get(index: Int): FloatAnimationSpec {
	    val element: FloatAnimationSpec = (target as FloatSpringSpec)
	    return element
	}

	public companion object {
		@JvmStatic
		public fun createCredential(providerId: String, auth: FirebaseAuth): ProviderBuilder {
		    // Both arguments are validated up front, so an empty provider id or a null auth fails
		    // before any provider-specific check.
		    Preconditions.checkNotEmpty(providerId)
		    Preconditions.checkNotNull(auth)
		    val isFacebook = "facebook.com" == providerId
	
		    // Only this one provider id gets the extra support check; any other id goes straight
		    // to the builder.
		    if (isFacebook) {
		        val isSupported = zzagq.zza(auth.a)
		        if (!isSupported) {
		            throw IllegalArgumentException("Sign in with Facebook is not supported via this method; the Facebook TOS dictate that you must use the Facebook Android SDK for Facebook login.")
		        }
		    }

		    val builder = ProviderBuilder(providerId, auth)
		    return builder
		}
		
		@JvmStatic
		public fun readMetadata(file: File): Metadata? {
		    // Any failure, such as a missing file, an I/O error or JSON that does not match the
		    // record, yields null instead of an exception.
		    val metadata = runCatching {
		        val record = MetadataJson.json.decodeFromString(MetadataRecord.serializer(), file.readText(Charsets.UTF_8))
		        // Copies each decoded field and keeps the source file on the result.
		        Metadata(
		            record.text,
		            record.type,
		            record.insertions,
		            record.deletions,
		            record.position,
		            record.cursorCoordinates,
		            record.prompt,
		            file
		        )
		    }.getOrNull()
		    return metadata
		}
		
		@JvmStatic
		public fun replaceChars(builder: StringBuilder, chars: CharArray, replacement: Char) {
		    for (from in chars) {
		        var index = 0;
		        while (index < builder.length) {
		            if (builder[index] == from) {
		                builder.setCharAt(index, replacement)
		            }
		            index++;
		        }
		    }
		}
		
		@JvmStatic
		@Throws(CodedException::class)
		public fun toEnumCode(style: DateStyle): Int {
		    // Ordinals 0 to 3 map to the same number; any other ordinal throws CodedException with
		    // code 2.
		    return when(style.ordinal) {
		        0 -> 0
		        1 -> 1
		        2 -> 2
		        3 -> 3
		        else -> throw CodedException("Invalid DateStyle: $style", 2)
		    }
		}
		
		@JvmStatic
		@Throws(CodedException::class)
		public fun toStyleCode(style: FormatStyle): Int {
		    // Same mapping as toEnumCode, applied to FormatStyle ordinals.
		    return when(style.ordinal) {
		        0 -> 0
		        1 -> 1
		        2 -> 2
		        3 -> 3
		        else -> throw CodedException("Invalid DateStyle: $style", 2)
		    }
		}
	}
}
