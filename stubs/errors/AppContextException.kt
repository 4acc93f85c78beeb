// Stand-in for Expo modules core's app context errors (Exceptions.ReactContextLost and the like; not
// on Maven), under the name the project's files throw: one coded exception whose kind picks the message.
package errors

import expo.modules.kotlin.exception.CodedException

class AppContextException(@JvmField val kind: Int) :
  CodedException(
    "ERR_APP_CONTEXT",
    when (kind) {
      5 -> "The React context is lost"
      else -> "App context error (kind $kind)"
    },
    null,
  )
