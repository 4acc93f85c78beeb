package H

/** An overscroll effect a scroll passes through. */
class Overscroll
