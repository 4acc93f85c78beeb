package H

/** An overscroll effect a scroll passes through (shrunk name). */
class E_2
