// Stand-in for Expo modules core's conversion errors (not on Maven), under the name the project's
// converters throw: one coded exception whose kind picks the message.
package conversion

import expo.modules.kotlin.exception.CodedException

class ConverterException(@JvmField val kind: Int) :
  CodedException(
    "ERR_CONVERSION",
    when (kind) {
      29 -> "The app context is lost, so the value can't be converted"
      else -> "The value can't be converted (kind $kind)"
    },
    null,
  )
