/*
 * Singleton factory that returns a new, empty AtomicReference on each invocation.
 */
package app.ads

import java.util.concurrent.atomic.AtomicReference

object AtomicReferenceFactory : () -> Any? {
  override fun invoke(): Any? {
    return AtomicReference<Any>()
  }
}
