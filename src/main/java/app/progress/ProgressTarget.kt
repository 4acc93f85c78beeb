package app.progress

/** A point of playback progress a [app.ads.ProgressEvent] waits for. */
abstract class ProgressTarget
