// Stand-in for Expo modules core's expo.modules.kotlin.sharedobjects.SharedObject (not on Maven): a
// native object JS holds by id; the runtime's SharedObjectRegistry gives the id. Its events go to JS
// through the app context it was made in (here: the React context's emittedEvents).
package expo.modules.kotlin.sharedobjects

import bridge.modules.TimelineSink
import converters.shared.SharedObjectId
import expo.modules.kotlin.records.RecordConverter

open class SharedObject(@JvmField var appContext: TimelineSink? = null) {
  /** 0 until the object is registered (handed to JS). */
  var sharedObjectId: SharedObjectId = SharedObjectId(0)

  /** Called when JS releases the object. */
  open fun deallocate() {}

  /** The app context the object lives in (Expo's appContext). */
  fun l(): TimelineSink? = appContext

  /** Sends an event to the object's JS listeners (Expo's emit). */
  fun b(name: String, body: Map<String, Any?>) {
    appContext?.reactContext?.emitDeviceEvent(name, RecordConverter.toJS(body))
  }
}
