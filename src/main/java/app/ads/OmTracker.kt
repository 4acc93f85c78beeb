package app.ads

/** A third-party verification entry of [OmSdkModel.verificationList]. Nothing reads it yet. */
class OmTracker
