/*
 * Supplies KClass values as no-argument functions: kinds 0, 1 and 2 give String::class, and any
 * other kind gives RenderToImageOptions::class. The companion holds one shared instance for each
 * of kinds 0 to 3.
 */
package font.bridge

import expo.modules.font.RenderToImageOptions
import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass

// Supplies the Kotlin class selected by kind.
class TypeSupplier(@JvmField val kind: Int) : Function0<KClass<*>> {
  override fun invoke(): KClass<*> = when (kind) {
    0 -> String::class
    1 -> String::class
    2 -> String::class
    else -> RenderToImageOptions::class
  }

  companion object {
    @JvmField
    val stringTypeSupplier = TypeSupplier(0)
    @JvmField
    val stringTypeSupplierAlt = TypeSupplier(1)
    @JvmField
    val stringTypeSupplierThird = TypeSupplier(2)
    @JvmField
    val optionsTypeSupplier = TypeSupplier(3)
  }
}
