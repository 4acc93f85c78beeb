package app.ads

/** The ad SDK's network service. No members are called yet. */
class NetworkService
