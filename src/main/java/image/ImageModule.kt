package image

import app.compose.lambda.BridgeActionCoroutine
import app.support2.ObjectHolder
import bridge.modules.PromiseCallback
import expo.image.accessors.ImageLoadOptionsProperties
import expo.image.accessors.SourceMapProperties
import expo.modules.image.records.ImageLoadOptions
import expo.modules.image.records.SourceMap
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.typeDescriptorOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moduleapi.ExpoModule

/**
 * The Expo module JS finds as "ExpoImage" (listed in ExpoModulesRegistry): loadAsync(source, options)
 * loads an image through Glide (ObjectHolder kind 9) and resolves the Image shared object;
 * readFromCacheAsync(cacheKey) gives the Image Glide holds under the key, or null (BridgeActionCoroutine 28).
 */
class ImageModule : ExpoModule() {
  override fun definition() = ModuleDefinition {
    // The records' descriptors, so the host converts the JS maps into them.
    SourceMapProperties.descriptor
    ImageLoadOptionsProperties.descriptor

    Name("ExpoImage")

    AsyncFunction("loadAsync", listOf(typeDescriptorOf<SourceMap>(), typeDescriptorOf<ImageLoadOptions?>(), typeDescriptorOf<PromiseCallback>())) { args ->
      val promise = args[2] as PromiseCallback
      appContext.h.launch {
        try {
          promise.resolve(ObjectHolder(appContext, args[0] as SourceMap, args[1] as ImageLoadOptions? ?: ImageLoadOptions()).loadImage())
        } catch (e: CodedException) {
          promise.rejectCoded(e)
        }
      }
    }

    AsyncFunction("readFromCacheAsync", listOf(typeDescriptorOf<String>(), typeDescriptorOf<PromiseCallback>())) { args ->
      val promise = args[1] as PromiseCallback
      val context = appContext.reactContext
      appContext.h.launch {
        promise.resolve(withContext(Dispatchers.IO) { BridgeActionCoroutine(context, args[0], null, 28).invokeSuspend(Result.success(Unit)) })
      }
    }
  }
}
