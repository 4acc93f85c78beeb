// Stand-in for Expo modules core's type converter base (expo.modules.kotlin.types.TypeConverter /
// NullAwareTypeConverter; not on Maven), under the name the project's converters extend: converts a
// JS value to a Kotlin one, given the host (its runtime holds the shared objects).
package types

import bridge.modules.RuntimeHolder
import expo.modules.kotlin.jni.ExpectedType

abstract class ChipBorderSpec {
  /** Whether the converted type admits null. */
  open val isOptional: Boolean
    get() = false

  /** The JS types the converter accepts. */
  abstract val expectedType: ExpectedType

  abstract fun convert(value: Any, runtimeHolder: RuntimeHolder?, optional: Boolean): Any
}
