/*
 * Keeps one CallRecord per live OkHttp call in a concurrent map, created by the event listener
 * factory and looked up by both interceptors. The record collects timestamps and redirects as the
 * call runs. Its deliver method removes the record from the map, so the map also shows which calls
 * are still unreported. Observers sit in a shared list guarded by a lock.
 */
package net.syrovel

import expo.modules.appmetrics.networkrequests.NetworkRequestObserver
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * Records the calls of an OkHttp client it is installed in: an event listener fills a TimestampHolder
 * per call, a network interceptor keeps the redirects, and the response body signals its end
 * (CompletionResponseBody); then the NetworkRequest goes to every registered NetworkRequestObserver
 * whose filter lets it through. A call that fails goes with its error.
 */
object NetworkRequestRecorder {
  /**
   * Keyed by Call; an entry lives from listener creation until deliver removes it.
   */
  private val calls = ConcurrentHashMap<Call, CallRecord>()

  fun register(observer: NetworkRequestObserver) {
    synchronized(SharedState.INSTANCE.lock) { SharedState.INSTANCE.items.add(observer) }
  }

  fun unregister(observer: NetworkRequestObserver) {
    synchronized(SharedState.INSTANCE.lock) { SharedState.INSTANCE.items.remove(observer) }
  }

  /** Adds the recorder to [builder]'s client. */
  @JvmStatic
  fun install(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
    .eventListenerFactory { call -> CallRecord(call.request()).also { calls[call] = it } }
    .addInterceptor { chain ->
      val response = chain.proceed(chain.request())
      // The application interceptor sees the final response after redirects, so the body is
      // wrapped once per call.
      val record = calls[chain.call()]
      val body = response.body
      if (record == null || body == null) response
      else response.newBuilder().body(CompletionResponseBody(body) { record.deliver(chain.call(), null) }).build()
    }
    .addNetworkInterceptor { chain ->
      val request = chain.request()
      val response = chain.proceed(request)
      val location = response.header("Location")
      // The network interceptor sees each hop. A redirect with a Location header is recorded with
      // that header resolved against the request URL, or kept raw when it cannot be resolved.
      if (response.isRedirect && location != null) {
        calls[chain.call()]?.redirects?.add(Redirect(request.url.toString(), request.url.resolve(location)?.toString() ?: location, response.code))
      }
      response
    }

  private class CallRecord(private val request: Request) : EventListener() {
    val times = TimestampHolder()
    val redirects = CopyOnWriteArrayList<Redirect>()
    /**
     * Volatile because these are written in responseHeadersEnd and read in deliver, possibly on
     * another thread.
     */
    @Volatile var status: Int? = null
    @Volatile var protocol: String? = null

    /**
     * Each callback stamps its own slot of the holder with the current time.
     */
    override fun callStart(call: Call) { times.date1 = Date() }
    override fun dnsStart(call: Call, domainName: String) { times.date2 = Date() }
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) { times.date3 = Date() }
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) { times.date4 = Date() }
    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) { times.date5 = Date() }
    override fun secureConnectStart(call: Call) { times.date6 = Date() }
    override fun secureConnectEnd(call: Call, handshake: Handshake?) { times.date7 = Date() }
    override fun requestHeadersStart(call: Call) { times.date8 = Date() }
    override fun requestHeadersEnd(call: Call, request: Request) { times.date9 = Date() }
    override fun requestBodyStart(call: Call) { times.date10 = Date() }
    override fun requestBodyEnd(call: Call, byteCount: Long) {
      times.date11 = Date()
      times.value1 = byteCount
    }
    override fun responseHeadersStart(call: Call) { times.date12 = Date() }
    /**
     * Each response's headers overwrite status and protocol, so the last one seen wins.
     */
    override fun responseHeadersEnd(call: Call, response: Response) {
      times.date13 = Date()
      status = response.code
      protocol = response.protocol.toString()
    }
    override fun responseBodyEnd(call: Call, byteCount: Long) {
      times.date14 = Date()
      times.value2 = byteCount
    }
    /**
     * A failure reports the exception's text as the error.
     */
    override fun callFailed(call: Call, ioe: IOException) = deliver(call, ioe.toString())

    /** Hands the request over, once. */
    fun deliver(call: Call, error: String?) {
      // The removal is the once-only guard: body completion and failure both call here, and
      // whichever comes second finds no entry.
      if (calls.remove(call) == null) return
      val t = times.snapshot()
      // The end is the body's end, else the headers' end, else now.
      val end = t.responseBodyEnd ?: t.responseHeadersEnd ?: Date()
      // The duration runs in milliseconds from fetch start to end; for example, a start of 1000
      // and an end of 1250 give 250.0, and a missing start gives 0.
      val timings = Timings(
        t.fetchStart, t.dnsStart, t.dnsEnd, t.connectStart, t.connectEnd, t.secureConnectStart, t.secureConnectEnd,
        t.requestHeadersStart, t.requestBodyEnd ?: t.requestHeadersEnd, t.responseHeadersStart, t.responseBodyEnd ?: t.responseHeadersEnd,
        (end.time - (t.fetchStart ?: end).time).toDouble(),
      )
      val url = request.url.toString()
      val recorded = NetworkRequest(UUID.randomUUID(), url, request.method, status, protocol, t.requestBodyBytes, t.responseBodyBytes, timings, error, redirects.toList())
      // The list is copied under the lock so observers are served without holding it.
      val observers = synchronized(SharedState.INSTANCE.lock) { SharedState.INSTANCE.items.toList() }
      for (observer in observers) {
        observer as NetworkRequestObserver
        val filter = observer.c.get()
        // A null filter lets every request through.
        if (filter == null || filter.matches(url, request.method)) observer.requests.add(recorded)
      }
    }
  }
}
