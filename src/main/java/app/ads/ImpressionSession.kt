package app.ads

/** One ad impression's session, made fresh by [ImpressionViewFactory]. Nothing reads it yet. */
class ImpressionSession
