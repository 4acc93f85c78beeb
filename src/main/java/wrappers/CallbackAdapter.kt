/*
 * Adapts one untyped target to several callback interfaces by casting it inside each method, so a
 * call only works when the target has the type that method expects. HTTP results are streamed to a
 * network listener as headers, text chunks, then completion or error. Failure flags are turned
 * into error handling on a binder, and bitmaps are scaled from resize options.
 */
package wrappers

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.facebook.react.devsupport.inspector.InspectorNetworkRequestListener
import dimming.DimmingManager
import executors.FallbackExecutor
import expo.modules.imagemanipulator.ResizeOptions
import tasks.TaskRunnable
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Wraps a target and forwards the calls of each interface method to it.
 */
class CallbackAdapter(
    @JvmField val target: Any?
) : Observer<Any?>,
    storage.DataProducer,
    Callback,
    imaging.BitmapTransformer {

    /**
     * The typed constructors only store their argument as target.
     */
    constructor(options: ResizeOptions): this(target = options)

    constructor(jClass: Class<*>): this(target = jClass)

    constructor(manager: DimmingManager): this(target = manager)

    constructor(produceNewData: (Any?) -> Any?): this(target = produceNewData)

    override fun produceNewData(input: storage.ProducerInput): Any? {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any?) -> Any?).invoke(input)
    }

    /**
     * A cancelled call reports nothing to the listener.
     */
    override fun onFailure(call: Call, exception: IOException) {
        if (call.isCanceled()) return

        (target as InspectorNetworkRequestListener).onError(exception.message)
    }

    override fun onResponse(call: Call, response: Response) {
        (target as InspectorNetworkRequestListener).apply {
            // For each header name, headers[name] gives one value, so repeated headers are
            // collapsed; onHeaders is sent before any body data.
            val headers = HashMap<String, String?>()
            for (name in response.headers.names()) {
                headers[name] = response.headers[name]
            }
            onHeaders(response.code, headers)

            try {
                response.body.use { body ->

                    body?.byteStream()?.use {
                        // The body is read in 8192-byte chunks, and each chunk is decoded as UTF-8
                        // on its own before being passed to onData.
                        val data = ByteArray(
                            size = 8192
                        )

                        do {
                            val length = it.read(data)

                            // read returns -1 at end of stream, which ends the loop.
                            if (length == -1) break

                            onData(
                                String(data, 0, length, Charsets.UTF_8)
                            )
                        } while (true)
                    }

                    // Completion is reported even when the response has no body.
                    onCompletion()
                }
            } catch (exception: IOException) {
                // An IOException while reading reports onError instead, so onCompletion is not
                // called.
                onError(exception.message)
            }
        }
    }

    override fun onChanged(value: Any?) {
        // The value must be a Boolean, and only true does anything.
        val isFailure = value as Boolean
        val manager = target as ControllerBinder

        if (isFailure) {
            if (manager.canShowError()) manager.showError(manager.getString(2131951828))
            manager.state.apply {
                // The failure task runs on the state's executor, or on a new FallbackExecutor when
                // none is set.
                if (isAwaitingResult) {
                    (executor ?: FallbackExecutor(3)).execute(TaskRunnable(manager, 8))
                } else {
                    Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.")
                }
                // failureState is created when first needed so it can be reset to false.
                if (failureState == null) {
                    failureState = MutableLiveData()
                }
                ControllerState.updateValue(failureState, false)
            }
        }
    }

    override fun transform(source: Bitmap): Bitmap {
        // Example: a 400x200 source has ratio 2. Width 100 alone gives height 50, and height 50
        // alone gives width 100. When both are set, both are used as given, and when neither is
        // set, both stay 0.
        val ratio = source.width.toDouble() / source.height
        var width = 0
        var height = 0
        (target as ResizeOptions).apply {
            this.width?.let {
                width = it
                height = (it / ratio).toInt()
            }
            this.height?.let {
                height = it
                if (width == 0) width = (it * ratio).toInt()
            }
        }
        return Bitmap.createScaledBitmap(source, width, height, true)
    }
}
