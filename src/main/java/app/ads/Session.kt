package app.ads

/** An ad SDK session, made fresh by [SessionFactory]. Nothing reads it yet. */
class Session
