// Stand-in for Expo modules core's expo.modules.kotlin.sharedobjects.SharedObject (not on Maven): a
// native object JS holds by id; the runtime's SharedObjectRegistry gives the id.
package expo.modules.kotlin.sharedobjects

import converters.shared.SharedObjectId

open class SharedObject {
  /** 0 until the object is registered (handed to JS). */
  var sharedObjectId: SharedObjectId = SharedObjectId(0)

  /** Called when JS releases the object. */
  open fun deallocate() {}
}
