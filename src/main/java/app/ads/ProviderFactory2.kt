/*
 * Supplies a new Provider on every call, typed only as Any.
 */
package app.ads

import app.provider.Provider

object ProviderFactory2 : Function0<Any> {
  override fun invoke(): Any {
    return Provider()
  }
}
