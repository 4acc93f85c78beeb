package app.ads

/** Why an ad or a cached asset expired. */
enum class ExpiryReason { TTL_EXPIRED }
