package N0

/** A screen's state (shrunk name). */
class ScreenState
