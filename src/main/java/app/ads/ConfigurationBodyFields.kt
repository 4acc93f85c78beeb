package app.ads

/**
 * Holds a config variant plus web view and waterfall endpoint settings.
 */
data class ConfigurationBodyFields(val configVariant: String?, val webViewEnabled: Boolean, val webViewVersion: String, val nrpWaterfallEnabled: Boolean, val nrpWaterfallEndpoints: EndpointConfig)
