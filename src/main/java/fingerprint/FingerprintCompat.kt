package fingerprint

/** The fingerprint manager's place on devices up to API 29. */
class FingerprintCompat
