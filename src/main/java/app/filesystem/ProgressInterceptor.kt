package app.filesystem

import okhttp3.Interceptor
import okhttp3.internal.http.RealInterceptorChain
import progress.ProgressListener

// Wraps each response body so that download progress is reported to the listener.
class ProgressInterceptor(@JvmField val progressListener: ProgressListener) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        // Any chain that is not a RealInterceptorChain throws ClassCastException here.
        val realChain = chain as RealInterceptorChain
        val originalResponse = realChain.proceed(realChain.request())
        // Status and headers are kept; only the body is swapped for one that reports progress.
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(originalResponse.body, progressListener))
            .build()
    }
}
