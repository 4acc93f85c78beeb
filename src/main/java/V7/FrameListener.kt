package V7

/** An animated drawable's frame listener (shrunk name). */
class FrameListener
