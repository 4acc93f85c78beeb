package app.ads

/** The kind of network the device is on, as [ConnectionTypeDetector] reports it. */
enum class ConnectionType {
    CONNECTION_ERROR,
    CONNECTION_WIFI,
    CONNECTION_MOBILE,
    CONNECTION_UNKNOWN,
}
