package Dg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** The crash reports' JSON: [a] encodes with [Encoder.c]. */
object CrashReportJson {
    class Encoder(private val json: Json) {
        fun c(serializer: KSerializer<Any?>, value: Any?): String = json.encodeToString(serializer, value)
    }

    @JvmField
    val a = Encoder(Json { encodeDefaults = true })
}
