package overlays

/** Runs named sections of overlay work. */
interface OverlayController {
    fun runSection(name: String, action: Runnable)
}

/** A step of overlay work. */
interface OverlayStep {
    fun run()
}
