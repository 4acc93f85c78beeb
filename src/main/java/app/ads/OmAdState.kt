package app.ads

/** Open Measurement state of one ad, made fresh by [DefaultFactory]. Nothing reads it yet. */
class OmAdState
