package C

/** A scroll's mutation policy (shrunk name). */
class v0_2
