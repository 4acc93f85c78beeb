package imaging

import android.graphics.Bitmap
import java.io.InputStream

/** Decodes a downloaded image's stream with [decoder]. */
class BitmapDecodeListener(val decoder: (InputStream) -> Bitmap?)
