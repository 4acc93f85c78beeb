/*
 * Returns boolean true boxed as Any on every call.
 */
package app.ads

object TrueProvider : Function0<Any> {
  override fun invoke(): Any {
    return true
  }
}
