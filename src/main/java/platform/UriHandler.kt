package platform

/** Compose's URI handler. */
typealias UriHandler = androidx.compose.ui.platform.UriHandler
