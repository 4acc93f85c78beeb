package adviews

/** An ad view's callback. */
interface ViewCallback
