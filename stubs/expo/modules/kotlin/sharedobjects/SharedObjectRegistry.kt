// Stand-in for Expo modules core's expo.modules.kotlin.sharedobjects.SharedObjectRegistry (not on
// Maven): the shared objects handed to JS, by id. Ids start at 1 and are not reused.
package expo.modules.kotlin.sharedobjects

import converters.shared.SharedObjectId

class SharedObjectRegistry {
  /** The next id to hand out. */
  var currentId: Int = 1
    private set

  /** Each registered object with its JS object (none here, so null). */
  val pairs: MutableMap<SharedObjectId, Pair<SharedObject, Any?>> = LinkedHashMap()

  @Synchronized
  fun add(sharedObject: SharedObject): SharedObjectId {
    val id = SharedObjectId(currentId++)
    sharedObject.sharedObjectId = id
    pairs[id] = sharedObject to null
    return id
  }

  @Synchronized
  fun release(id: SharedObjectId) {
    pairs.remove(id)?.first?.deallocate()
  }
}
