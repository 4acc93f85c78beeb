package providers

import moduleapi.ExpoModule

/** A module that supplies a provider to the app context (ModuleLookup kinds 0 and 1 look it up). */
abstract class ProviderModule : ExpoModule() {
  @JvmField
  var provider: Any? = null
}
