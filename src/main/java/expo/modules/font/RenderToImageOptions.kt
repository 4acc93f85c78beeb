package expo.modules.font

import android.graphics.Color

/** How renderToImageAsync draws text: font family, size and line height in dp, colour. */
data class RenderToImageOptions(
  var fontFamily: String = "",
  var size: Float = 24f,
  var lineHeight: Float? = null,
  var color: Int = Color.BLACK
)
