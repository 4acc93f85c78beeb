/*
 * Supplies a new Session on every call, typed only as Any.
 */
package app.ads

object SessionFactory : Function0<Any> {
  override fun invoke(): Any {
    return Session()
  }
}
