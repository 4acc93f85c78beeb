package expo.modules.imageloader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import expo.modules.interfaces.imageloader.ImageLoaderInterface
import expo.modules.kotlin.services.Service
import java.util.concurrent.Future

/**
 * An app-wide service the app lists (ExpoModulesRegistry.getServices): Expo's image loader, loading a
 * URL's image as a bitmap through Glide (no disk cache; modules read the bitmap at once).
 */
class ImageLoaderService(private val context: Context) : Service, ImageLoaderInterface {
  override fun b(url: String): Future<Bitmap> =
    Glide.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).submit()
}
