package expo.modules.appmetrics.networkrequests

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.sharedobjects.SharedObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import net.syrovel.NetworkRequest
import net.syrovel.NetworkRequestRecorder

/** Which network requests an observer sees: by URL substring and HTTP method; null sees all. */
class NetworkRequestFilter : Record {
  @Field var urlIncludes: String? = null
  @Field var methods: List<String>? = null

  fun matches(url: String, method: String) =
    (urlIncludes == null || url.contains(urlIncludes!!)) && (methods == null || methods!!.any { it.equals(method, true) })
}

/** A JS object observing the app's network requests (net.syrovel.NetworkRequestRecorder), through its filter ([c]). */
class NetworkRequestObserver : SharedObject() {
  @JvmField
  val c = AtomicReference<NetworkRequestFilter?>(null)

  /** The requests it saw, in the order they ended. */
  val requests: MutableList<NetworkRequest> = CopyOnWriteArrayList()

  override fun deallocate() = NetworkRequestRecorder.unregister(this)
}
