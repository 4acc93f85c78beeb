// Stand-in for Expo modules core's shared object errors (not on Maven), under the name the project's
// converters throw: one coded exception whose kind picks the message.
package sharedstate

import expo.modules.kotlin.exception.CodedException

class SharedObjectException(@JvmField val kind: Int) :
  CodedException(
    "ERR_SHARED_OBJECT",
    when (kind) {
      10 -> "No shared object has this id"
      14 -> "The shared object was already released"
      else -> "Shared object error (kind $kind)"
    },
    null,
  )
