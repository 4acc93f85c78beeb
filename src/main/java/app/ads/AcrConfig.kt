package app.ads

/** ACR settings, made fresh by [DeferredTaskInitializer]. Nothing reads them yet. */
class AcrConfig
