package V

/** A state a Compose coroutine body follows (shrunk name); no job makes one yet. */
class l0_2
