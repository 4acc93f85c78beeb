package fd

/** A Realtime Database instance (shrunk name). */
class d_2
