package dispatch

/** A connection spec's settings, which a builder starts from. */
class ConnectionSettings(
    @JvmField val cleartextTrafficAllowed: Boolean,
    @JvmField val cipherSuites: Any?,
    @JvmField val tlsVersions: Any?,
    @JvmField val backPressEnabled: Boolean,
)

/** OkHttp's cipher suite and TLS version (javaName). */
typealias CipherSuiteSpec = okhttp3.CipherSuite
typealias TlsVersionSpec = okhttp3.TlsVersion
