package functions

import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CountDownLatch

/** Turns the JSON a callable function sends back into plain values (maps, lists, numbers). */
class Serializer {
    fun decode(obj: Any?): Any? = when (obj) {
        null, JSONObject.NULL -> null
        is JSONArray -> (0 until obj.length()).map { decode(obj.opt(it)) }
        is JSONObject ->
            if (obj.optString("@type") == "type.googleapis.com/google.protobuf.Int64Value") {
                obj.getString("value").toLong()
            } else {
                obj.keys().asSequence().associateWith { decode(obj.opt(it)) }
            }
        else -> obj
    }
}

/**
 * A streaming call's subscriber: each server-sent event is a JSON object holding a "message", the
 * final "result" or an "error".
 */
open class StreamCallback(@JvmField val serializer: Serializer = Serializer()) {
    val messages = ArrayList<Any?>()
    var result: Any? = null
    var error: FunctionsFailure? = null
    /** Counted down by the result or the first error. */
    val done = CountDownLatch(1)

    open fun onMessage(json: String) {
        if (json.isBlank()) return
        val obj = JSONObject(json)
        when {
            obj.has("message") -> messages.add(serializer.decode(obj.opt("message")))
            obj.has("error") -> onError(FunctionsFailure("Stream error", ErrorCode.INTERNAL, serializer.decode(obj.opt("error"))))
            obj.has("result") -> {
                result = serializer.decode(obj.opt("result"))
                done.countDown()
            }
        }
    }

    open fun onError(e: FunctionsFailure) {
        if (error == null) error = e
        done.countDown()
    }
}
