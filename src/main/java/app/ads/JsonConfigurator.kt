/*
 * Sets a Json builder to write default values, skip unknown keys, and parse strictly rather than
 * leniently.
 */
package app.ads

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            encodeDefaults = true
            ignoreUnknownKeys = true
            isLenient = false
        }
    }
}
