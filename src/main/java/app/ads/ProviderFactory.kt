package app.ads

import app.provider.Provider

/**
 * Each call builds a fresh Provider, so no caller shares an instance.
 */
internal val providerFactory: () -> Provider = { Provider() }
