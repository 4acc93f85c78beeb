// Stand-in for Expo modules core's expo.modules.interfaces.imageloader.ImageLoaderInterface (not on
// Maven): the app's image loader, which the host finds by this interface (ModuleRegistry.modules).
package expo.modules.interfaces.imageloader

import android.graphics.Bitmap
import java.util.concurrent.Future

interface ImageLoaderInterface {
  /** Loads the image at [url] (a file, content or http(s) URL) as a bitmap; get() off the main thread. */
  fun b(url: String): Future<Bitmap>
}
