package font

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import expo.modules.font.RenderToImageOptions
import expo.modules.kotlin.modules.ModuleDefinition
import font.FontModule.Companion.argType
import font.FontModule.Companion.loadedFonts
import font.bridge.RenderOptionsPropertyAccessor
import font.bridge.TypeSupplier
import java.io.File
import java.util.UUID
import kotlin.math.ceil
import moduleapi.ExpoModule

/**
 * The Expo module JS finds as "ExpoFontUtils" (listed in ExpoModulesRegistry): renderToImageAsync(glyphs,
 * options) draws the text in the options' font family (one loaded through ExpoFontLoader, else the
 * system's), size and line height (dp) and colour into a PNG in the cache directory, and returns its
 * `{uri, width, height}` (pixels).
 */
class FontBridgeModule : ExpoModule() {
  override fun definition() = ModuleDefinition {
    // The options record's descriptor, so the host converts the JS map into it.
    RenderOptionsPropertyAccessor.descriptor

    Name("ExpoFontUtils")

    AsyncFunction("renderToImageAsync", listOf(argType(TypeSupplier.stringTypeSupplierThird), argType(TypeSupplier.optionsTypeSupplier))) { args ->
      val glyphs = args[0] as String
      val options = args[1] as RenderToImageOptions
      val context = requireNotNull(appContext.reactContext) { "The React context is gone" }
      val density = context.resources.displayMetrics.density
      val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = loadedFonts[options.fontFamily] ?: Typeface.create(options.fontFamily, Typeface.NORMAL)
        textSize = options.size * density
        color = options.color
      }
      val metrics = paint.fontMetrics
      val lineHeight = options.lineHeight?.let { it * density } ?: (metrics.descent - metrics.ascent)
      val width = ceil(paint.measureText(glyphs)).toInt().coerceAtLeast(1)
      val height = ceil(lineHeight).toInt().coerceAtLeast(1)
      val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      // The glyphs centred vertically in the line.
      val baseline = (lineHeight - (metrics.descent - metrics.ascent)) / 2 - metrics.ascent
      Canvas(bitmap).drawText(glyphs, 0f, baseline, paint)
      val file = File(context.cacheDir, UUID.randomUUID().toString() + ".png")
      file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
      mapOf("uri" to Uri.fromFile(file).toString(), "width" to width, "height" to height)
    }
  }
}
