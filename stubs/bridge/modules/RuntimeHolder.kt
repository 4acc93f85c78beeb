// Part of the Expo modules core stand-in: what type converters get from the host (Expo passes the
// AppContext): the JS runtime's context, whose registry holds the shared objects handed to JS.
package bridge.modules

import expo.modules.kotlin.runtime.RuntimeContext

interface RuntimeHolder {
  val runtime: RuntimeContext
}
