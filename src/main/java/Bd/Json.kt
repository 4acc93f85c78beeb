package Bd

import java.io.Writer
import org.json.JSONObject

/** How values are written as JSON: the encoders [a] … [d] of Firebase's JSON data encoder. */
class JsonEncoderConfig(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)

/** Writes values as JSON into [b]. */
class JsonValueWriter(@JvmField val b: Writer, val a: Any?, val bEncoders: Any?, val c: Any?, val d: Any?) {
    /** Writes [value]. */
    fun h(value: Any?): JsonValueWriter {
        val wrapped = JSONObject.wrap(value)
        b.write(if (wrapped is String) JSONObject.quote(wrapped) else wrapped?.toString() ?: "null")
        return this
    }

    /** Ends the document. */
    fun j() {}
}
