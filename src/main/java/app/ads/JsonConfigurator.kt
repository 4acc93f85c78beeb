package app.ads

import kotlinx.serialization.json.JsonBuilder as h_2

internal object JsonConfigurator : (h_2) -> Unit {
    /**
     * Mutates the given builder in place. Its other settings keep their values.
     */
    override fun invoke(builder: h_2) {
        builder.apply {
            encodeDefaults = true
            ignoreUnknownKeys = true
            isLenient = false
        }
    }
}
