package expo.modules.image

import android.graphics.drawable.Drawable
import expo.modules.kotlin.sharedobjects.SharedObject

/** A loaded image JS holds (expo-image's Image shared object): its drawable and size. */
class Image(@JvmField val drawable: Drawable) : SharedObject() {
  val width: Int get() = drawable.intrinsicWidth

  val height: Int get() = drawable.intrinsicHeight
}
