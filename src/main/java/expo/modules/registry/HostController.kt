package expo.modules.registry

import bridge.ModuleConfig
import ek.BaseContinuation
import reacthost.ReactHostOwner

/**
 * Joins the application's React host owner and the module configurations; ReactHostProvider supplies
 * the host (kind 0) or the first enabled configuration (other kinds).
 */
class HostController(@JvmField val reactHostOwner: ReactHostOwner, @JvmField val moduleConfigs: List<ModuleConfig>) {
  companion object {
    /** The suspend resolve step SuspendInvocation resumes; nothing tells what it resolves, so nothing. */
    @JvmStatic
    fun resolve(controller: HostController, name: String?, flag: Boolean, continuation: BaseContinuation): Any? = null
  }
}
