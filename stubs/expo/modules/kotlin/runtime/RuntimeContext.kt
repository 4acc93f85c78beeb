// Stand-in for Expo modules core's expo.modules.kotlin.runtime.RuntimeContext (not on Maven): the
// context of the JS runtime the modules are installed in. Here it only keeps the shared objects.
package expo.modules.kotlin.runtime

import expo.modules.kotlin.sharedobjects.SharedObjectRegistry

class RuntimeContext {
  /** The shared objects JS holds, by id (Expo's sharedObjectRegistry). */
  val dataHolder = SharedObjectRegistry()
}
