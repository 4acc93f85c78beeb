package app.insets

/** System insets of a [app.ads.RenderingContainer]. Nothing reads them yet. */
class Thunk
