package decodeoptions

import android.graphics.Bitmap

/** How to decode: the bitmap config. */
class DecodingOptions(@JvmField val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888)
