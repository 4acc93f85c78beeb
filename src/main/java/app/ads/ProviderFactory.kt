package app.ads

/**
 * Each call builds a fresh Provider, so no caller shares an instance.
 */
internal val providerFactory: () -> Provider = { Provider() }
