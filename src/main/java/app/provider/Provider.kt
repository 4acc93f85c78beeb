package app.provider

/** What the provider factories make, one per call. Nothing reads it yet. */
class Provider
