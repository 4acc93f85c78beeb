package font

import android.graphics.Typeface
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.typeDescriptorOf
import font.bridge.TypeSupplier
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.full.createType
import moduleapi.ExpoModule

/**
 * The Expo module JS finds as "ExpoFontLoader" (listed in ExpoModulesRegistry): loadAsync(fontFamilyName,
 * localUri) loads a font file (file:// URI or path) as the typeface of that family; getLoadedFonts()
 * lists the families loaded.
 */
class FontModule : ExpoModule() {
  override fun definition() = ModuleDefinition {
    Name("ExpoFontLoader")

    AsyncFunction("loadAsync", listOf(argType(TypeSupplier.stringTypeSupplier), argType(TypeSupplier.stringTypeSupplierAlt))) { args ->
      val family = args[0] as String
      val path = (args[1] as String).removePrefix("file://")
      if (!File(path).isFile) throw CodedException("ERR_FONT_SOURCE", "Font file for '$family' not found: $path", null)
      loadedFonts[family] = Typeface.createFromFile(path)
      null
    }

    Function("getLoadedFonts") { -> loadedFonts.keys.toList() }
  }

  companion object {
    /** The typefaces loaded, by family name (ExpoFontUtils draws with them). */
    @JvmField
    val loadedFonts = ConcurrentHashMap<String, Typeface>()

    /** The described argument type a [TypeSupplier] gives. */
    fun argType(supplier: TypeSupplier) = typeDescriptorOf(supplier().createType())
  }
}
