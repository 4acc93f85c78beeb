// Stand-in for Expo modules core's expo.modules.kotlin.ModuleRegistry (not on Maven): the modules of
// an app context by name, each in its ModuleHolder.
package bridge.modules

import base.BaseModule
import expo.modules.kotlin.exception.CodedException

class ModuleRegistry(private val appContext: TimelineSink) {
  /** Holders by module name, in registration order. */
  @JvmField
  val holders: MutableMap<String, ModuleHolder> = LinkedHashMap()

  /** The app's services by each interface they implement (ImageLoaderInterface …). */
  @JvmField
  val modules: MutableMap<Class<*>, Any> = LinkedHashMap()

  /** Attaches [module] to the app context, reads its definition and runs its OnCreate hooks. */
  @JvmOverloads
  fun register(module: BaseModule, name: String? = null): ModuleHolder {
    module.attach(appContext)
    val holder = ModuleHolder(module, name)
    holders[holder.name] = holder
    holder.onCreate()
    return holder
  }

  fun getModuleHolder(name: String): ModuleHolder? = holders[name]

  fun requireModuleHolder(name: String): ModuleHolder =
    holders[name] ?: throw CodedException("ERR_MODULE_NOT_FOUND", "Cannot find native module '$name'", null)

  fun getModule(name: String): BaseModule? = holders[name]?.module

  fun <T : BaseModule> getModule(clazz: Class<T>): T? =
    holders.values.firstOrNull { clazz.isInstance(it.module) }?.let { clazz.cast(it.module) }
}
