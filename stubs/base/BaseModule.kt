// Stand-in for Expo modules core's expo.modules.kotlin.modules.Module (not on Maven), under the name
// the project's files give the module root (base.BaseModule; the registry lists modules as
// moduleapi.ExpoModule, which extends it). A module describes itself in definition(): its name,
// functions, constants, events and views. The host (bridge.modules.TimelineSink, Expo's AppContext)
// makes each module, attaches itself, reads the definition and calls functions by name.
package base

import bridge.modules.TimelineSink
import expo.modules.kotlin.modules.ModuleDefinitionData

abstract class BaseModule {
  private var attached: TimelineSink? = null

  /** The host the module runs in; set when the host registers the module. */
  val appContext: TimelineSink
    get() = attached ?: throw IllegalStateException("The module ${javaClass.simpleName} is not attached to an app context")

  /** Called by the host when it registers the module. */
  fun attach(appContext: TimelineSink) {
    attached = appContext
  }

  abstract fun definition(): ModuleDefinitionData

  /** Sends an event to the module's JS listeners (the name should be one of its declared Events). */
  @JvmOverloads
  fun sendEvent(name: String, body: Map<String, Any?>? = null) {
    appContext.sendEvent(this, name, body)
  }
}
