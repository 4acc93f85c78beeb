/*
 * Supplies a new UiState on every call, typed only as Any.
 */
package app.ads

object NewUiStateFactory : Function0<Any> {
  override fun invoke(): Any {
    return UiState()
  }
}
