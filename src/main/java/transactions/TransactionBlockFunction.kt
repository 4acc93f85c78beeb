package transactions

import bridge.ModuleConfig
import expo.modules.registry.HostController

/** A test over a value for [controller]; [kind] picks it. Kind 14 (ReactHostProvider): the module config is enabled. */
class TransactionBlockFunction(@JvmField val controller: HostController, @JvmField val kind: Int) : (Any?) -> Boolean {
  override fun invoke(value: Any?): Boolean = when (kind) {
    14 -> (value as ModuleConfig).enabled
    else -> true
  }
}
