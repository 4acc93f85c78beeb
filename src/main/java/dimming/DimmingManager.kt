package dimming

/** Dims the screen behind a prompt. */
class DimmingManager
