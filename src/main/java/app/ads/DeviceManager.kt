package app.ads

/** What the ad SDK's environment is set up with besides the application; it holds nothing yet. */
class DeviceManager
